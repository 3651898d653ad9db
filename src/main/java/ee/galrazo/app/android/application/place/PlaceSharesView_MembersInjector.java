/*
 * Supplies PlaceSharesView with its NavigationService, taken from the Provider on each injection.
 * injectMembers rejects a null view, while the static injectNavigationService sets the same field
 * with no such check.
 */
package ee.galrazo.app.android.application.place;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class PlaceSharesView_MembersInjector implements MembersInjector<PlaceSharesView> {
  private final Provider<NavigationService> navigationServiceProvider;

  public PlaceSharesView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<PlaceSharesView> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new PlaceSharesView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(PlaceSharesView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this method fails on a null instance only when it writes the field.
   */
  public static void injectNavigationService(PlaceSharesView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
