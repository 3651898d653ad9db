/*
 * Fills the navigationService field of a TrackerUpdateScreenView from a Provider. It does this
 * either through an instance built by create and used via injectMembers, or through the static
 * injectNavigationService. Each call asks the provider for a value at that moment, so whether
 * instances share one NavigationService depends on the provider.
 */
package ee.galrazo.app.android.application.tracker;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class TrackerUpdateScreenView_MembersInjector implements MembersInjector<TrackerUpdateScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  public TrackerUpdateScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<TrackerUpdateScreenView> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new TrackerUpdateScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(TrackerUpdateScreenView instance) {
    // A null target fails fast with NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * With a null instance, provider.get() still runs before the field write throws
   * NullPointerException.
   */
  public static void injectNavigationService(TrackerUpdateScreenView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
