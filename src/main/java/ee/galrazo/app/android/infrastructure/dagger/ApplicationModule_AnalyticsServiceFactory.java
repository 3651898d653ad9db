/*
 * Supplies AnalyticsService by passing the Application from its provider to
 * ApplicationModule.analyticsService. Each get() call builds a new service, so reuse depends on
 * how the component wraps this factory. A null result is rejected with a NullPointerException.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.interfaces.AnalyticsService;

import javax.inject.Provider;

public final class ApplicationModule_AnalyticsServiceFactory implements Factory<AnalyticsService> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_AnalyticsServiceFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsService get() {
    // The Application is pulled fresh from the provider on each call, not captured at
    // construction.
    AnalyticsService provided = ApplicationModule.analyticsService(applicationProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsService> create(Provider<Application> applicationProvider) {
    return new ApplicationModule_AnalyticsServiceFactory(applicationProvider);
  }

  /**
   * Same construction as get() but with no null check; callers pass the Application themselves.
   */
  public static AnalyticsService proxyAnalyticsService(Application application) {
    return ApplicationModule.analyticsService(application);
  }
}
