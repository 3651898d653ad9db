/*
 * Fills the three injectable fields of a DogListScreenView from providers given when the injector
 * is built. injectMembers takes one value from each provider on every call and writes it straight
 * into the view's package-visible fields, so the view must already exist. The static inject
 * methods do the same for a single field, using a provider passed in. Nothing is cached here, so
 * whether two calls get the same instance depends only on the providers.
 */
package ee.galrazo.app.android.application.dog;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class DogListScreenView_MembersInjector implements MembersInjector<DogListScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public DogListScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<DogListScreenView> create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new DogListScreenView_MembersInjector(
        navigationServiceProvider, userRepositoryProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(DogListScreenView instance) {
    // A null target fails with NullPointerException before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order; if a provider throws, the fields above it keep their new
    // values and the ones below stay unset.
    instance.navigationService = navigationServiceProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
  }

  public static void injectNavigationService(
      DogListScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectUserRepository(
      DogListScreenView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectAnalyticsService(
      DogListScreenView instance, Provider<AnalyticsService> analyticsServiceProvider) {
    instance.analyticsService = analyticsServiceProvider.get();
  }
}
