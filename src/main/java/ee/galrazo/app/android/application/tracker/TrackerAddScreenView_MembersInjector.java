/*
 * Sets the navigationService field of a TrackerAddScreenView from a Dagger Provider. This happens
 * either through a MembersInjector instance or through the static one-field method.
 */
package ee.galrazo.app.android.application.tracker;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class TrackerAddScreenView_MembersInjector
    implements MembersInjector<TrackerAddScreenView> {
  /**
   * A Provider is kept rather than an instance, so the service is fetched when injection runs, not
   * when the injector is made.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  public TrackerAddScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<TrackerAddScreenView> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new TrackerAddScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(TrackerAddScreenView instance) {
    // A null target fails at once, before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * This static variant writes the field without the null check, so a null instance fails at the
   * field write instead.
   */
  public static void injectNavigationService(
      TrackerAddScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
