/*
 * Supplies an OkHttpClient by reading a Set of Interceptor from its provider on each get call and
 * passing it to the static ApplicationModule.okHttpClient method.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApplicationModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Set<Interceptor>> interceptorsProvider;

  public ApplicationModule_OkHttpClientFactory(Provider<Set<Interceptor>> interceptorsProvider) {
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    // The whole interceptor set is resolved in a single provider call. An empty set still reaches
    // okHttpClient; only a null client is rejected.
    return Preconditions.checkNotNull(
        ApplicationModule.okHttpClient(interceptorsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(Provider<Set<Interceptor>> interceptorsProvider) {
    return new ApplicationModule_OkHttpClientFactory(interceptorsProvider);
  }

  /**
   * Takes an already built interceptor set and skips the null check.
   */
  public static OkHttpClient proxyOkHttpClient(Set<Interceptor> interceptors) {
    return ApplicationModule.okHttpClient(interceptors);
  }
}
