/*
 * Sets the navigationService field of a TrackerCreateScreenView from a Dagger Provider. This
 * happens either through a MembersInjector instance or through a static one-off method.
 */
package ee.galrazo.app.android.application.tracker;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class TrackerCreateScreenView_MembersInjector
    implements MembersInjector<TrackerCreateScreenView> {
  /**
   * A Provider is kept so the service is fetched when injection runs, not when the injector is
   * made.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  public TrackerCreateScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<TrackerCreateScreenView> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new TrackerCreateScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(TrackerCreateScreenView instance) {
    // Null instances are rejected before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectNavigationService(
      TrackerCreateScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    // This writes the field without injectMembers' null check, so a null instance fails at the
    // field write.
    instance.navigationService = navigationServiceProvider.get();
  }
}
