/*
 * Builds the DogRepository from four dependencies held as providers: Retrofit, UserRepository,
 * DatabaseHelper and Gson. Each get() pulls all four from their providers in that order and passes
 * them to ApplicationModule.apdogRepository, which creates a new RetrofitDogRepository. A null
 * result is rejected. The static create method builds a factory from providers, and the proxy
 * method builds the repository from ready values without the null check.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.model.DogRepository;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ApdogRepositoryFactory implements Factory<DogRepository> {
  /**
   * Providers are stored, not values, so nothing is resolved until get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_ApdogRepositoryFactory(Provider<Retrofit> retrofitProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Gson> gsonProvider) {
    this.retrofitProvider = retrofitProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DogRepository get() {
    // If any dependency's provider is scoped, the same instance comes back here. Otherwise each
    // get() receives fresh dependencies along with the new repository.
    DogRepository provided = ApplicationModule.apdogRepository(retrofitProvider.get(), userRepositoryProvider.get(), databaseHelperProvider.get(), gsonProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DogRepository> create(Provider<Retrofit> retrofitProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_ApdogRepositoryFactory(retrofitProvider, userRepositoryProvider, databaseHelperProvider, gsonProvider);
  }

  /**
   * Takes already-resolved dependencies and skips the non-null check that get() applies.
   */
  public static DogRepository proxyApdogRepository(Retrofit retrofit, UserRepository userRepository,
      DatabaseHelper databaseHelper, Gson gson) {
    return ApplicationModule.apdogRepository(retrofit, userRepository, databaseHelper, gson);
  }
}
