/*
 * Supplies the @ApiBaseUrl string by reading the api_base_url resource through
 * ApplicationModule.apiBaseUrl with the Application from its provider. Each get() reads it again
 * and rejects a null result.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ApiBaseUrlFactory implements Factory<String> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ApiBaseUrlFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    String provided = ApplicationModule.apiBaseUrl(applicationProvider.get());
    // A null here would otherwise reach Retrofit's baseUrl, so it is stopped at this point with a
    // NullPointerException that carries the message.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Provider<Application> applicationProvider) {
    return new ApplicationModule_ApiBaseUrlFactory(applicationProvider);
  }

  public static String proxyApiBaseUrl(Application application) {
    return ApplicationModule.apiBaseUrl(application);
  }
}
