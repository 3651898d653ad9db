/*
 * Fills the navigationService field of a PlaceUpdateScreenView from a provider. The instance
 * method rejects a null view; the static helper sets the field directly from a given provider.
 */
package ee.galrazo.app.android.application.place;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class PlaceUpdateScreenView_MembersInjector
    implements MembersInjector<PlaceUpdateScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  public PlaceUpdateScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<PlaceUpdateScreenView> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new PlaceUpdateScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(PlaceUpdateScreenView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether views share one service depends on that
    // provider.
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectNavigationService(
      PlaceUpdateScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
