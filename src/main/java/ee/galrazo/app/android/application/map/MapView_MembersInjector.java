/*
 * Fills the fourteen injected fields of a MapView from Dagger providers. The constructor and
 * create() both keep one Provider per dependency. injectMembers then calls get() on every provider
 * once, in field order, and assigns each result straight to the matching MapView field. Each
 * injection therefore receives whatever the provider returns at that moment. The static inject*
 * methods each set a single field from a provider passed in, and need no injector instance.
 */
package ee.galrazo.app.android.application.map;

import android.hardware.SensorManager;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.interfaces.WindowService;
import ee.galrazo.app.android.model.HLGeoFenceRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.model.TargetRepository;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import java.util.List;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for MapView, so Dagger can fill an existing
 * MapView's fields instead of constructing one.
 */
public final class MapView_MembersInjector implements MembersInjector<MapView> {
  /**
   * Each field holds one provider, not the value itself, so the dependency is only obtained when
   * injectMembers runs and not when the injector is built.
   */
  private final Provider<Formatter> formatterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<SensorManager> sensorManagerProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<HuntRepository> huntRepositoryProvider;

  private final Provider<TargetRepository> targetRepositoryProvider;

  private final Provider<HLGeoFenceRepository> geoFenceRepositoryProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<WindowService> windowServiceProvider;

  /**
   * Supplies the whole list of MapUtils factories in a single get() call, so MapView receives one
   * list object rather than one factory per call.
   */
  private final Provider<List<MapUtils.Factory>> mapViewUtilsFactoriesProvider;

  /**
   * Stores the fourteen providers without null checks; a null provider only fails later, when
   * injectMembers calls get() on it.
   */
  public MapView_MembersInjector(
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<TargetRepository> targetRepositoryProvider,
      Provider<HLGeoFenceRepository> geoFenceRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<WindowService> windowServiceProvider,
      Provider<List<MapUtils.Factory>> mapViewUtilsFactoriesProvider) {
    this.formatterProvider = formatterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.sensorManagerProvider = sensorManagerProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.huntRepositoryProvider = huntRepositoryProvider;
    this.targetRepositoryProvider = targetRepositoryProvider;
    this.geoFenceRepositoryProvider = geoFenceRepositoryProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.windowServiceProvider = windowServiceProvider;
    this.mapViewUtilsFactoriesProvider = mapViewUtilsFactoriesProvider;
  }

  /**
   * Static equivalent of the constructor; callers must pass the providers in exactly this order,
   * because several share the same generic shape and are matched by position only.
   */
  public static MembersInjector<MapView> create(
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<SensorManager> sensorManagerProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<TargetRepository> targetRepositoryProvider,
      Provider<HLGeoFenceRepository> geoFenceRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<WindowService> windowServiceProvider,
      Provider<List<MapUtils.Factory>> mapViewUtilsFactoriesProvider) {
    return new MapView_MembersInjector(formatterProvider, navigationServiceProvider, taskManagerProvider, locationServiceProvider, sensorManagerProvider, deviceSettingsProvider, userRepositoryProvider, placeRepositoryProvider, huntRepositoryProvider, targetRepositoryProvider, geoFenceRepositoryProvider, trackerRepositoryProvider, windowServiceProvider, mapViewUtilsFactoriesProvider);
  }

  @Override
  public void injectMembers(MapView instance) {
    // The null check runs before any provider is touched, so a null MapView never triggers a
    // provider call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom; if a provider's get() throws, the fields above it are already
    // set and the ones below keep their previous values.
    instance.formatter = formatterProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.taskManager = taskManagerProvider.get();
    instance.locationService = locationServiceProvider.get();
    instance.sensorManager = sensorManagerProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.placeRepository = placeRepositoryProvider.get();
    instance.huntRepository = huntRepositoryProvider.get();
    instance.targetRepository = targetRepositoryProvider.get();
    instance.geoFenceRepository = geoFenceRepositoryProvider.get();
    instance.trackerRepository = trackerRepositoryProvider.get();
    instance.windowService = windowServiceProvider.get();
    // Assigns the list object exactly as returned by the provider.
    instance.mapViewUtilsFactories = mapViewUtilsFactoriesProvider.get();
  }

  /**
   * Sets only the formatter field; there is no null check here, so a null instance fails on the
   * field assignment after the provider has already been called.
   */
  public static void injectFormatter(
      MapView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  /**
   * Same single-field pattern as injectFormatter, for the navigation service.
   */
  public static void injectNavigationService(
      MapView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectTaskManager(
      MapView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectLocationService(
      MapView instance, Provider<LocationService> locationServiceProvider) {
    instance.locationService = locationServiceProvider.get();
  }

  public static void injectSensorManager(
      MapView instance, Provider<SensorManager> sensorManagerProvider) {
    instance.sensorManager = sensorManagerProvider.get();
  }

  public static void injectDeviceSettings(
      MapView instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectUserRepository(
      MapView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectPlaceRepository(
      MapView instance, Provider<PlaceRepository> placeRepositoryProvider) {
    instance.placeRepository = placeRepositoryProvider.get();
  }

  public static void injectHuntRepository(
      MapView instance, Provider<HuntRepository> huntRepositoryProvider) {
    instance.huntRepository = huntRepositoryProvider.get();
  }

  public static void injectTargetRepository(
      MapView instance, Provider<TargetRepository> targetRepositoryProvider) {
    instance.targetRepository = targetRepositoryProvider.get();
  }

  public static void injectGeoFenceRepository(
      MapView instance, Provider<HLGeoFenceRepository> geoFenceRepositoryProvider) {
    instance.geoFenceRepository = geoFenceRepositoryProvider.get();
  }

  public static void injectTrackerRepository(
      MapView instance, Provider<TrackerRepository> trackerRepositoryProvider) {
    instance.trackerRepository = trackerRepositoryProvider.get();
  }

  public static void injectWindowService(
      MapView instance, Provider<WindowService> windowServiceProvider) {
    instance.windowService = windowServiceProvider.get();
  }

  /**
   * Sets only the factory list, taking the whole list from one get() call.
   */
  public static void injectMapViewUtilsFactories(
      MapView instance, Provider<List<MapUtils.Factory>> mapViewUtilsFactoriesProvider) {
    instance.mapViewUtilsFactories = mapViewUtilsFactoriesProvider.get();
  }
}
