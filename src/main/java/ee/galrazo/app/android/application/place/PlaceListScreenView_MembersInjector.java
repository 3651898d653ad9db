/*
 * Dagger members injector that sets PlaceListScreenView.navigationService from a provider.
 * injectMembers refuses a null view; the static helper makes the same assignment without that
 * check.
 */
package ee.galrazo.app.android.application.place;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class PlaceListScreenView_MembersInjector implements MembersInjector<PlaceListScreenView> {

  private final Provider<NavigationService> navigationServiceProvider;

  public PlaceListScreenView_MembersInjector(Provider<NavigationService>
      navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<PlaceListScreenView> create(
      Provider<NavigationService> navigationServiceProvider) {
      return new PlaceListScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(PlaceListScreenView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on each injection, so whether views share one service depends on how
    // the provider is bound.
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Same assignment as injectMembers, callable without an injector instance.
   */
  public static void injectNavigationService(PlaceListScreenView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
