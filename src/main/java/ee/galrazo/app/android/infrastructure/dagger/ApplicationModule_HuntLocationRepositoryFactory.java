/*
 * Supplies a HuntLocationRepository by reading the device settings, hunt repository and tracker
 * repository providers on each get call. Their values go to the static
 * ApplicationModule.huntLocationRepository method, and a null result is rejected. The create
 * method wraps the providers once, while the proxy method passes already resolved values straight
 * through.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.TrackerRepository;

import javax.inject.Provider;

public final class ApplicationModule_HuntLocationRepositoryFactory
    implements Factory<HuntLocationRepository> {
  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<HuntRepository> huntRepositoryProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  public ApplicationModule_HuntLocationRepositoryFactory(
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.huntRepositoryProvider = huntRepositoryProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
  }

  @Override
  public HuntLocationRepository get() {
    // Providers are read in the order settings, hunt repository, tracker repository. A null from
    // the module method becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        ApplicationModule.huntLocationRepository(
            deviceSettingsProvider.get(),
            huntRepositoryProvider.get(),
            trackerRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HuntLocationRepository> create(
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    return new ApplicationModule_HuntLocationRepositoryFactory(
        deviceSettingsProvider, huntRepositoryProvider, trackerRepositoryProvider);
  }

  /**
   * Bypasses both the providers and the null check, so a null result from huntLocationRepository
   * reaches the caller unchanged.
   */
  public static HuntLocationRepository proxyHuntLocationRepository(
      DeviceSettings deviceSettings,
      HuntRepository huntRepository,
      TrackerRepository trackerRepository) {
    return ApplicationModule.huntLocationRepository(
        deviceSettings, huntRepository, trackerRepository);
  }
}
