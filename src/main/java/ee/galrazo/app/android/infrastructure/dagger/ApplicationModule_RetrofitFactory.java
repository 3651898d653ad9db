/*
 * Builds a Retrofit instance for the Dagger graph from three providers: the API base URL string,
 * an OkHttpClient and a Gson. Each get call pulls all three values, hands them to
 * ApplicationModule.retrofit and then rejects a null result.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApplicationModule_RetrofitFactory implements Factory<Retrofit> {
  private final Provider<String> apiBaseUrlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_RetrofitFactory(
      Provider<String> apiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    this.apiBaseUrlProvider = apiBaseUrlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the base URL, client and Gson providers are
    // queried in that order; an exception from one means the later ones are never called.
    return Preconditions.checkNotNull(
        ApplicationModule.retrofit(
            apiBaseUrlProvider.get(), okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      Provider<String> apiBaseUrlProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_RetrofitFactory(
        apiBaseUrlProvider, okHttpClientProvider, gsonProvider);
  }

  /** Proxies {@link ApplicationModule#retrofit(String,OkHttpClient,Gson)}. */
  public static Retrofit proxyRetrofit(String apiBaseUrl, OkHttpClient okHttpClient, Gson gson) {
    // Calls the module method directly, without the null check that get applies.
    return ApplicationModule.retrofit(apiBaseUrl, okHttpClient, gson);
  }
}
