/*
 * Supplies GoogleApiService by passing the Application to ApplicationModule.googleApiService. Only
 * the provider is stored, so the Application is resolved inside get(), once per call, and the
 * module method runs each time. get() refuses a null result with a NullPointerException, while
 * proxyGoogleApiService calls the module with a ready Application and skips that check.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.interfaces.GoogleApiService;

import javax.inject.Provider;

public final class ApplicationModule_GoogleApiServiceFactory
    implements Factory<GoogleApiService> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_GoogleApiServiceFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoogleApiService get() {
    return Preconditions.checkNotNull(
        ApplicationModule.googleApiService(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GoogleApiService> create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_GoogleApiServiceFactory(applicationProvider);
  }

  public static GoogleApiService proxyGoogleApiService(Application application) {
    return ApplicationModule.googleApiService(application);
  }
}
