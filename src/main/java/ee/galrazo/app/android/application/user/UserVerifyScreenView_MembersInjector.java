/*
 * Fills the navigation and analytics service fields of a UserVerifyScreenView from providers given
 * at construction. A caller builds the injector through create or the constructor, then calls
 * injectMembers for each view. The static methods set one field each from a provider passed with
 * each call. The fields are written directly, so they cannot be private.
 */
package ee.galrazo.app.android.application.user;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class UserVerifyScreenView_MembersInjector implements MembersInjector<UserVerifyScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public UserVerifyScreenView_MembersInjector(Provider<NavigationService> navigationServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<UserVerifyScreenView> create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new UserVerifyScreenView_MembersInjector(navigationServiceProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(UserVerifyScreenView instance) {
    // A null view throws before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes the value its provider returns at this call.
    instance.navigationService = navigationServiceProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }

  /**
   * These setters take the provider per call and do not check the view for null.
   */
  public static void injectNavigationService(UserVerifyScreenView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectAnalyticsService(UserVerifyScreenView instance,
      Provider<AnalyticsService> analyticsServiceProvider) {
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
