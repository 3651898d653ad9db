/*
 * Supplies a String to the Dagger graph by passing the Application from the injected provider to
 * ApplicationModule.pgApiBaseUrl. get() resolves the Application again on each call and goes
 * through the static method, which rejects a null result.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_PgApiBaseUrlFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_PgApiBaseUrlFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    return pgApiBaseUrl(applicationProvider.get());
  }

  public static ApplicationModule_PgApiBaseUrlFactory create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_PgApiBaseUrlFactory(applicationProvider);
  }

  public static String pgApiBaseUrl(Application application) {
    // If the module method returns null, Preconditions throws a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(ApplicationModule.pgApiBaseUrl(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
