/*
 * Fills the navigationService and analyticsService fields of a HuntScreenView from two providers.
 * injectMembers sets both fields and rejects a null view. The two static helpers each set one
 * field from a provider passed in. Every call asks its provider again, so whether the view gets a
 * shared instance depends on that provider.
 */
package ee.galrazo.app.android.application.hunt;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class HuntScreenView_MembersInjector implements MembersInjector<HuntScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public HuntScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<HuntScreenView> create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new HuntScreenView_MembersInjector(navigationServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(HuntScreenView instance) {
    // A null view fails here with a clear message instead of at the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }

  /**
   * Sets only the navigation field and leaves analyticsService as it was; no null check is made on
   * the instance.
   */
  public static void injectNavigationService(
      HuntScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectAnalyticsService(
      HuntScreenView instance, Provider<AnalyticsService> analyticsServiceProvider) {
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
