/*
 * Fills the three @Inject fields of GeoFenceListScreenView from providers. The constructor, or
 * create, stores one provider per service. injectMembers calls get on each provider and assigns
 * the result straight to the package-private fields. Each static inject method sets one field from
 * the provider it is given, without the null check.
 */
package ee.galrazo.app.android.application.geofence;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class GeoFenceListScreenView_MembersInjector
    implements MembersInjector<GeoFenceListScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public GeoFenceListScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<GeoFenceListScreenView> create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new GeoFenceListScreenView_MembersInjector(
        navigationServiceProvider, userRepositoryProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(GeoFenceListScreenView instance) {
    // A null instance fails here with a clear message instead of at the first assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs once, at injection time, so the view keeps whatever instances the providers
    // returned then.
    instance.navigationService = navigationServiceProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }

  public static void injectNavigationService(
      GeoFenceListScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectUserRepository(
      GeoFenceListScreenView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectAnalyticsService(
      GeoFenceListScreenView instance, Provider<AnalyticsService> analyticsServiceProvider) {
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
