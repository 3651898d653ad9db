/*
 * Supplies a PlaceRepository by reading the Retrofit, DeviceSettings and DatabaseHelper providers
 * on each get call and passing them to the static ApplicationModule.placeRepository method.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.PlaceRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_PlaceRepositoryFactory implements Factory<PlaceRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<DatabaseHelper> databaseHelperProvider;

  /**
   * Only stores the three providers; nothing is resolved until get runs.
   */
  public ApplicationModule_PlaceRepositoryFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    this.retrofitProvider = retrofitProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.databaseHelperProvider = databaseHelperProvider;
  }

  @Override
  public PlaceRepository get() {
    // Providers are read in the order Retrofit, device settings, database helper. A null from
    // placeRepository becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        ApplicationModule.placeRepository(
            retrofitProvider.get(), deviceSettingsProvider.get(), databaseHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceRepository> create(
      Provider<Retrofit> retrofitProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<DatabaseHelper> databaseHelperProvider) {
    return new ApplicationModule_PlaceRepositoryFactory(
        retrofitProvider, deviceSettingsProvider, databaseHelperProvider);
  }

  /**
   * Calls the module method directly with values the caller already holds, skipping both the
   * provider reads and the null check.
   */
  public static PlaceRepository proxyPlaceRepository(
      Retrofit retrofit, DeviceSettings deviceSettings, DatabaseHelper databaseHelper) {
    return ApplicationModule.placeRepository(retrofit, deviceSettings, databaseHelper);
  }
}
