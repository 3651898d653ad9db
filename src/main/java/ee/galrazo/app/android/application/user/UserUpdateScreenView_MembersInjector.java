/*
 * Fills UserUpdateScreenView's navigation and analytics fields from providers held since
 * construction. Each injectMembers call sets both fields, navigation first, and the static methods
 * set one field each.
 */
package ee.galrazo.app.android.application.user;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class UserUpdateScreenView_MembersInjector implements MembersInjector<UserUpdateScreenView> {
  /**
   * Providers are kept and asked for a value only when injection runs, once per field per call.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public UserUpdateScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<UserUpdateScreenView> create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Same as the constructor: the navigation provider comes first, then analytics.
    return new UserUpdateScreenView_MembersInjector(navigationServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(UserUpdateScreenView instance) {
    // Rejects a null view with a NullPointerException before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }

  public static void injectNavigationService(UserUpdateScreenView instance,
      Provider<NavigationService> navigationServiceProvider) {
    // Sets only navigationService; injectAnalyticsService does the same for analyticsService.
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectAnalyticsService(UserUpdateScreenView instance,
      Provider<AnalyticsService> analyticsServiceProvider) {
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
