/*
 * Copies four dependencies from their providers into a DogloService's package-visible fields.
 * create and the constructor build the same injector. injectMembers sets all four fields in one
 * pass, while the static helpers each set a single field.
 */
package ee.galrazo.app.android.application.map;

import android.app.NotificationManager;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.HLGeoFenceRepository;
import ee.galrazo.app.android.model.HuntLocationRepository;

import javax.inject.Provider;

/**
 * Fills the four injected fields of a DogloService, one get() per provider.
 */
public final class DogloService_MembersInjector implements MembersInjector<DogloService> {
  /**
   * The providers are kept rather than their values, so each injection calls get() again and
   * receives whatever instance the provider hands out at that moment.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<HuntLocationRepository> huntLocationRepositoryProvider;

  private final Provider<HLGeoFenceRepository> geoFenceRepositoryProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  public DogloService_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<HLGeoFenceRepository> geoFenceRepositoryProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.huntLocationRepositoryProvider = huntLocationRepositoryProvider;
    this.geoFenceRepositoryProvider = geoFenceRepositoryProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
  }

  /**
   * Static factory that returns the same injector the public constructor builds.
   */
  public static MembersInjector<DogloService> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<HLGeoFenceRepository> geoFenceRepositoryProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    return new DogloService_MembersInjector(
        notificationManagerProvider,
        huntLocationRepositoryProvider,
        geoFenceRepositoryProvider,
        deviceSettingsProvider);
  }

  /**
   * Fields are set in declaration order. If a provider throws, the fields before it stay set and
   * those after it stay unchanged.
   */
  @Override
  public void injectMembers(DogloService instance) {
    // Fails fast on a null target instead of partly injecting.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notificationManager = notificationManagerProvider.get();
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
    instance.geoFenceRepository = geoFenceRepositoryProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  /**
   * These static helpers each set a single field, for injecting fields one at a time.
   */
  public static void injectNotificationManager(
      DogloService instance, Provider<NotificationManager> notificationManagerProvider) {
    // The single-field helpers do not check instance for null, so a null instance fails with a
    // NullPointerException at the field write.
    instance.notificationManager = notificationManagerProvider.get();
  }

  public static void injectHuntLocationRepository(
      DogloService instance, Provider<HuntLocationRepository> huntLocationRepositoryProvider) {
    // Like injectMembers, each call to this helper asks its provider again.
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
  }

  public static void injectGeoFenceRepository(
      DogloService instance, Provider<HLGeoFenceRepository> geoFenceRepositoryProvider) {
    instance.geoFenceRepository = geoFenceRepositoryProvider.get();
  }

  public static void injectDeviceSettings(
      DogloService instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }
}
