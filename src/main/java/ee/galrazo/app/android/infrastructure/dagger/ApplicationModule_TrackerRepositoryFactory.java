/*
 * Supplies a TrackerRepository to the Dagger graph from a Retrofit, a UserRepository, a
 * DatabaseHelper and a Gson. The constructor and create only store the four providers, so nothing
 * is built until get runs. Each get call resolves the providers in parameter order, hands the
 * values to ApplicationModule.trackerRepository and throws NullPointerException if that returns
 * null.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_TrackerRepositoryFactory implements Factory<TrackerRepository> {
  /**
   * The fields are final and set once, so one factory can be called repeatedly without its wiring
   * changing.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_TrackerRepositoryFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Gson> gsonProvider) {
    this.retrofitProvider = retrofitProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.databaseHelperProvider = databaseHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TrackerRepository get() {
    // Each call repeats the whole resolution; whether the four values, or the repository, are new
    // objects depends on the bound providers and the module method, not on this class.
    return Preconditions.checkNotNull(
        ApplicationModule.trackerRepository(
            retrofitProvider.get(),
            userRepositoryProvider.get(),
            databaseHelperProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrackerRepository> create(
      Provider<Retrofit> retrofitProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_TrackerRepositoryFactory(
        retrofitProvider, userRepositoryProvider, databaseHelperProvider, gsonProvider);
  }

  /** Proxies {@link ApplicationModule#trackerRepository(Retrofit,UserRepository,DatabaseHelper,Gson)}. */
  public static TrackerRepository proxyTrackerRepository(
      Retrofit retrofit,
      UserRepository userRepository,
      DatabaseHelper databaseHelper,
      Gson gson) {
    return ApplicationModule.trackerRepository(retrofit, userRepository, databaseHelper, gson);
  }
}
