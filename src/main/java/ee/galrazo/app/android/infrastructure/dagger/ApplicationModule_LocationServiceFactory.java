/*
 * Supplies a LocationService by resolving the Application and GoogleApiService providers on each
 * get call and passing both to the static ApplicationModule.locationService method, rejecting a
 * null result.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.interfaces.GoogleApiService;
import ee.galrazo.app.android.interfaces.LocationService;

import javax.inject.Provider;

public final class ApplicationModule_LocationServiceFactory implements Factory<LocationService> {
  private final Provider<Application> applicationProvider;

  private final Provider<GoogleApiService> googleApiServiceProvider;

  public ApplicationModule_LocationServiceFactory(
      Provider<Application> applicationProvider,
      Provider<GoogleApiService> googleApiServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.googleApiServiceProvider = googleApiServiceProvider;
  }

  @Override
  public LocationService get() {
    // Application is resolved before GoogleApiService. A null from locationService makes
    // checkNotNull throw a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ApplicationModule.locationService(applicationProvider.get(), googleApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationService> create(
      Provider<Application> applicationProvider,
      Provider<GoogleApiService> googleApiServiceProvider) {
    return new ApplicationModule_LocationServiceFactory(
        applicationProvider, googleApiServiceProvider);
  }

  /**
   * Calls the module method directly with resolved arguments and applies no null check.
   */
  public static LocationService proxyLocationService(
      Application application, GoogleApiService googleApiService) {
    return ApplicationModule.locationService(application, googleApiService);
  }
}
