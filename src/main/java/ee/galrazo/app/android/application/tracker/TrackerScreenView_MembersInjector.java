/*
 * Dagger injector that fills the navigationService field of a TrackerScreenView from a provider,
 * either through injectMembers() for a whole instance or through the static
 * injectNavigationService() for that single field.
 */
package ee.galrazo.app.android.application.tracker;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class TrackerScreenView_MembersInjector
    implements MembersInjector<TrackerScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  public TrackerScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<TrackerScreenView> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new TrackerScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(TrackerScreenView instance) {
    // Throws before calling the provider, so a null instance gets nothing injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Calls get() once per use and, unlike injectMembers(), does no null check of its own.
   */
  public static void injectNavigationService(
      TrackerScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
