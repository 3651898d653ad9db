/*
 * Sets TeamListScreenView's injected navigationService from a Provider. injectMembers rejects a
 * null view and asks the provider on every call. Whether views share one NavigationService
 * therefore depends on the provider's scope.
 */
package ee.galrazo.app.android.application.team;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class TeamListScreenView_MembersInjector implements MembersInjector<TeamListScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  public TeamListScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<TeamListScreenView> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new TeamListScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(TeamListScreenView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectNavigationService(TeamListScreenView instance,
      Provider<NavigationService> navigationServiceProvider) {
    // Static form that sets only this field; unlike injectMembers, it does not check for a null
    // instance.
    instance.navigationService = navigationServiceProvider.get();
  }
}
