/*
 * Sets a scale view's device settings and formatter fields from providers, calling each provider's
 * get once per injection. The static helpers each set a single field from the provider they are
 * given.
 */
package ee.galrazo.app.android.application.map;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;

import javax.inject.Provider;

public final class MapScaleView_MembersInjector implements MembersInjector<MapScaleView> {
  /**
   * Providers are stored, so values are fetched only when a view is injected.
   */
  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<Formatter> formatterProvider;

  public MapScaleView_MembersInjector(
      Provider<DeviceSettings> deviceSettingsProvider, Provider<Formatter> formatterProvider) {
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.formatterProvider = formatterProvider;
  }

  /**
   * Same as the constructor, returned as the MembersInjector interface.
   */
  public static MembersInjector<MapScaleView> create(
      Provider<DeviceSettings> deviceSettingsProvider, Provider<Formatter> formatterProvider) {
    return new MapScaleView_MembersInjector(deviceSettingsProvider, formatterProvider);

  }

  @Override
  public void injectMembers(MapScaleView instance) {
    // Rejects a null view with an explicit message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.formatter = formatterProvider.get();
  }

  public static void injectDeviceSettings(
      MapScaleView instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectFormatter(MapScaleView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }
}
