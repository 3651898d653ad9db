/*
 * Fills the three injectable fields of LocaleScreenView from Providers. The constructor, or
 * create, keeps the providers. injectMembers rejects a null view with NullPointerException, then
 * calls get() on each provider and assigns deviceSettings, activityService and navigationService
 * in that order. The static injectX methods assign one field from a provider the caller passes in,
 * without an injector instance.
 */
package ee.galrazo.app.android.application.home;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class LocaleScreenView_MembersInjector implements MembersInjector<LocaleScreenView>{
  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Each parameter has a distinct Provider type, so passing the arguments in the wrong order fails
   * to compile.
   */
  public LocaleScreenView_MembersInjector(
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {  
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<LocaleScreenView> create(
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<NavigationService> navigationServiceProvider) { 
    return new LocaleScreenView_MembersInjector(
        deviceSettingsProvider, activityServiceProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(LocaleScreenView instance) {
    // Checked before any provider is called, so a null view causes no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields assigned before it stay set and the later ones keep their
    // old values.
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.activityService = activityServiceProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Unlike injectMembers there is no null check here; a null view still has get() called before
   * the assignment throws NullPointerException.
   */
  public static void injectDeviceSettings(
      LocaleScreenView instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectActivityService(
      LocaleScreenView instance, Provider<ActivityService> activityServiceProvider) {
    instance.activityService = activityServiceProvider.get();
  }

  public static void injectNavigationService(
      LocaleScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
