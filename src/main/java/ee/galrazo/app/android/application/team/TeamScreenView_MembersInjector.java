/*
 * Fills the navigationService field of a TeamScreenView from a Provider. injectMembers checks for
 * a null instance and then sets the field, while the static injectNavigationService sets the same
 * field for a given instance and provider.
 */
package ee.galrazo.app.android.application.team;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class TeamScreenView_MembersInjector implements MembersInjector<TeamScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  public TeamScreenView_MembersInjector(Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<TeamScreenView> create(Provider<NavigationService> navigationServiceProvider) {
    return new TeamScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(TeamScreenView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether views share one service depends on the
    // provider.
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectNavigationService(TeamScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    // There is no null check here, so a null instance fails on the field write.
    instance.navigationService = navigationServiceProvider.get();
  }
}
