/*
 * Supplies a TeamRepository to the Dagger graph from four dependencies: a Retrofit, a
 * UserRepository, a DatabaseHelper and a Gson. The constructor only stores their providers; get
 * resolves each provider in that order, passes the results to ApplicationModule.teamRepository and
 * rejects a null result. create is the static wiring entry point, and proxyTeamRepository calls
 * the module method directly.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.model.TeamRepository;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_TeamRepositoryFactory implements Factory<TeamRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  private final Provider<Gson> gsonProvider;

  public ApplicationModule_TeamRepositoryFactory(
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
  public TeamRepository get() {
    // Left-to-right argument evaluation fixes the resolution order Retrofit, UserRepository,
    // DatabaseHelper, Gson; if any provider throws, the later ones are not called and no
    // repository is built.
    return Preconditions.checkNotNull(
        ApplicationModule.teamRepository(
            retrofitProvider.get(),
            userRepositoryProvider.get(),
            databaseHelperProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeamRepository> create(
      Provider<Retrofit> retrofitProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DatabaseHelper> databaseHelperProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_TeamRepositoryFactory(
        retrofitProvider, userRepositoryProvider, databaseHelperProvider, gsonProvider);
  }

  /** Proxies {@link ApplicationModule#teamRepository(Retrofit,UserRepository,DatabaseHelper,Gson)}. */
  public static TeamRepository proxyTeamRepository(
      Retrofit retrofit,
      UserRepository userRepository,
      DatabaseHelper databaseHelper,
      Gson gson) {
    // Passes the caller's objects straight through, with no null check on the result.
    return ApplicationModule.teamRepository(retrofit, userRepository, databaseHelper, gson);
  }
}
