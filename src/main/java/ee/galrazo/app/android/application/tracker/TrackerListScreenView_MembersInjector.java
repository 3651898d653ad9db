/*
 * Fills the three injected service fields of TrackerListScreenView from providers. injectMembers
 * asks each provider for a value on every call, and the static methods set one field each, for
 * callers that supply dependencies one by one.
 */
package ee.galrazo.app.android.application.tracker;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class TrackerListScreenView_MembersInjector implements MembersInjector<TrackerListScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  /**
   * The providers are only stored here; no value is fetched until an injection method runs.
   */
  public TrackerListScreenView_MembersInjector(Provider<NavigationService> navigationServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<TrackerListScreenView> create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new TrackerListScreenView_MembersInjector(navigationServiceProvider, userRepositoryProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(TrackerListScreenView instance) {
    // A null target fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned directly, which works because they are package-private in the same
    // package.
    instance.navigationService = navigationServiceProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }

  /**
   * Sets only the navigation service, leaving the other fields unchanged.
   */
  public static void injectNavigationService(TrackerListScreenView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectUserRepository(TrackerListScreenView instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectAnalyticsService(TrackerListScreenView instance,
      Provider<AnalyticsService> analyticsServiceProvider) {
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
