/*
 * Copies four dependencies from their providers into a HuntlocBackgroundService's package-visible
 * fields. The constructor and create build the same injector. injectMembers fills every field in
 * one pass, and the static helpers fill one field each from a provider passed in.
 */
package ee.galrazo.app.android.application.map;

import android.app.NotificationManager;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.HLGeoFenceRepository;
import ee.galrazo.app.android.model.HuntLocationRepository;

import javax.inject.Provider;

/**
 * Fills the four injected fields of a HuntlocBackgroundService, one get() per provider.
 */
public final class HuntlocBackgroundService_MembersInjector implements MembersInjector<HuntlocBackgroundService> {
  /**
   * The providers are stored rather than their values, so every injection calls get() afresh and
   * takes whatever the provider returns then.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<HuntLocationRepository> huntLocationRepositoryProvider;

  private final Provider<HLGeoFenceRepository> geoFenceRepositoryProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  public HuntlocBackgroundService_MembersInjector(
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
   * Static factory equivalent to calling the public constructor with the same four providers.
   */
  public static MembersInjector<HuntlocBackgroundService> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<HLGeoFenceRepository> geoFenceRepositoryProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    return new HuntlocBackgroundService_MembersInjector(
        notificationManagerProvider,
        huntLocationRepositoryProvider,
        geoFenceRepositoryProvider,
        deviceSettingsProvider);
  }

  /**
   * Fields are assigned in declaration order. If a provider's get() throws, the fields already
   * assigned keep their new values and the later ones stay as they were.
   */
  @Override
  public void injectMembers(HuntlocBackgroundService instance) {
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
      HuntlocBackgroundService instance, Provider<NotificationManager> notificationManagerProvider) {
    // The helpers skip the null check that injectMembers makes, so a null instance throws a
    // NullPointerException when the field is written.
    instance.notificationManager = notificationManagerProvider.get();
  }

  public static void injectHuntLocationRepository(
      HuntlocBackgroundService instance, Provider<HuntLocationRepository> huntLocationRepositoryProvider) {
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
  }

  public static void injectGeoFenceRepository(
      HuntlocBackgroundService instance, Provider<HLGeoFenceRepository> geoFenceRepositoryProvider) {
    // Calls get() on each use, so repeated calls may yield different instances, depending on the
    // provider.
    instance.geoFenceRepository = geoFenceRepositoryProvider.get();
  }

  public static void injectDeviceSettings(
      HuntlocBackgroundService instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }
}
