/*
 * Sets a PermissionsScreenView's activity, device-settings and navigation fields from three
 * providers. injectMembers fills all three and throws on a null view. The static helpers each fill
 * one field and do no null check. The view starts this injection from its own constructor, so the
 * fields are ready before any click handler reads them.
 */
package ee.galrazo.app.android.application.home;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; create and the constructor build the same object.
 */
public final class PermissionsScreenView_MembersInjector implements MembersInjector<PermissionsScreenView> {
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public PermissionsScreenView_MembersInjector(
      Provider<ActivityService> activityServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.activityServiceProvider = activityServiceProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<PermissionsScreenView> create(
      Provider<ActivityService> activityServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new PermissionsScreenView_MembersInjector(
        activityServiceProvider, deviceSettingsProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(PermissionsScreenView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are set in declaration order, and each get() asks its provider for the instance
    // it supplies, once per injection.
    instance.activityService = activityServiceProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Sets only activityService, leaving the other fields as they were.
   */
  public static void injectActivityService(
      PermissionsScreenView instance, Provider<ActivityService> activityServiceProvider) {
    instance.activityService = activityServiceProvider.get();
  }

  /**
   * Sets only deviceSettings, which updateLocale reads.
   */
  public static void injectDeviceSettings(
      PermissionsScreenView instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  /**
   * Sets only navigationService, which the language button uses.
   */
  public static void injectNavigationService(
      PermissionsScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
