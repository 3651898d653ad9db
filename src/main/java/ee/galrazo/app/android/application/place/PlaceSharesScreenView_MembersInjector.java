/*
 * Fills the NavigationService field of a PlaceSharesScreenView from a Provider, and the view's
 * constructor triggers this through the application component. Each injection asks the provider
 * again, so whether views share one service depends on how the provider is scoped.
 */
package ee.galrazo.app.android.application.place;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class PlaceSharesScreenView_MembersInjector
    implements MembersInjector<PlaceSharesScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  public PlaceSharesScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<PlaceSharesScreenView> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new PlaceSharesScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(PlaceSharesScreenView instance) {
    // A null view fails at once with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Sets the same field without the null check, for callers that already hold the instance.
   */
  public static void injectNavigationService(
      PlaceSharesScreenView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
