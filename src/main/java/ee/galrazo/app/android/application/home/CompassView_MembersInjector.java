/*
 * Copies seven dependencies from Providers into the package-visible fields of a CompassView.
 * injectMembers fills every field in one pass, while each static inject method sets a single field
 * on an instance it is given. The providers are kept for the injector's lifetime and get() is
 * called on every injection. Whether the same object is reused or a new one is made is therefore
 * up to each provider.
 */
package ee.galrazo.app.android.application.home;

import android.hardware.SensorManager;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.TargetRepository;

import javax.inject.Provider;

/**
 * Immutable once built; one injector can serve any number of CompassView instances.
 */
public final class CompassView_MembersInjector implements MembersInjector<CompassView> {
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<TargetRepository> targetRepositoryProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Providers are only stored; nothing is resolved until injectMembers or a static setter runs.
   */
  public CompassView_MembersInjector(
      Provider<LocationService> locationServiceProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<TargetRepository> targetRepositoryProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<Formatter> formatterProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.targetRepositoryProvider = targetRepositoryProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.formatterProvider = formatterProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Same as calling the constructor with the same seven providers.
   */
  public static MembersInjector<CompassView> create(
      Provider<LocationService> locationServiceProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<TargetRepository> targetRepositoryProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<Formatter> formatterProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new CompassView_MembersInjector(locationServiceProvider, sensorManagerProvider, targetRepositoryProvider, deviceSettingsProvider, formatterProvider, activityServiceProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(CompassView instance) {
    // A null target fails fast with a descriptive message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows field declaration order. If a provider's get() throws, the earlier fields
    // are already set and the later ones keep their previous values.
    instance.locationService = locationServiceProvider.get();
    instance.sensorManager = sensorManagerProvider.get();
    instance.targetRepository = targetRepositoryProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.formatter = formatterProvider.get();
    instance.activityService = activityServiceProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * The static setters skip the null check, so a null instance or provider ends in a
   * NullPointerException at the assignment.
   */
  public static void injectLocationService(CompassView instance,
      Provider<LocationService> locationServiceProvider) {
    instance.locationService = locationServiceProvider.get();
  }

  public static void injectSensorManager(CompassView instance,
      Provider<SensorManager> sensorManagerProvider) {
    instance.sensorManager = sensorManagerProvider.get();
  }

  public static void injectTargetRepository(CompassView instance,
      Provider<TargetRepository> targetRepositoryProvider) {
    instance.targetRepository = targetRepositoryProvider.get();
  }

  public static void injectDeviceSettings(CompassView instance,
      Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectFormatter(CompassView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectActivityService(CompassView instance,
      Provider<ActivityService> activityServiceProvider) {
    instance.activityService = activityServiceProvider.get();
  }

  public static void injectNavigationService(CompassView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
