/*
 * Builds a ChatRepository through ApplicationModule.chatRepository from four dependencies: a
 * Retrofit client, DeviceSettings, Gson and the DatabaseHelper. The constructor only stores
 * providers, and dependencies are resolved once per get() call, so the module method runs afresh
 * each time. proxyChatRepository is the direct route for callers that already hold the four
 * values, and it skips the null check.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.ChatRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_ChatRepositoryFactory
    implements Factory<ChatRepository> {
  /**
   * Keeping providers lets construction finish before any of these dependencies has been built.
   */
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  public ApplicationModule_ChatRepositoryFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<Gson> gsonProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.retrofitProvider = retrofitProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.gsonProvider = gsonProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  /**
   * Providers are read left to right: Retrofit, device settings, Gson, then the database helper.
   * If the module returns null, checkNotNull throws a NullPointerException with the message below,
   * so null never reaches the injection site.
   */
  @Override
  public ChatRepository get() {
    return Preconditions.checkNotNull(
        ApplicationModule.chatRepository(
            retrofitProvider.get(),
            deviceSettingsProvider.get(),
            gsonProvider.get(),
            databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, returning a new instance on each call.
   */
  public static Factory<ChatRepository> create(
      Provider<Retrofit> retrofitProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<Gson> gsonProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new ApplicationModule_ChatRepositoryFactory(
        retrofitProvider,
        deviceSettingsProvider,
        gsonProvider,
        databaseHelperProvider);
  }

  public static ChatRepository proxyChatRepository(
      Retrofit retrofit,
      DeviceSettings deviceSettings,
      Gson gson,
      DatabaseHelper databaseHelper) {
    return ApplicationModule.chatRepository(
        retrofit, deviceSettings, gson, databaseHelper);
  }
}
