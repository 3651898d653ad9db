/*
 * Assigns the eight injected services of a TrackerLogView from Dagger providers. A component
 * builds the injector through create() with one provider per service, and injectMembers() then
 * takes one instance from each provider and writes it into the matching field. The static
 * per-field methods do the same for a single field. These direct writes need the target fields to
 * be non-private and the injector to sit in the same package.
 */
package ee.galrazo.app.android.application.tracker;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class TrackerLogView_MembersInjector implements MembersInjector<TrackerLogView> {
  /**
   * Providers rather than instances are kept, so each injection calls get() anew; whether that
   * yields a shared instance depends on the provider's scope.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<HuntLocationRepository> huntLocationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskManager> taskManagerProvider;

  /**
   * Stores the providers unchanged; no provider is called until injection.
   */
  public TrackerLogView_MembersInjector(Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskManager> taskManagerProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.huntLocationRepositoryProvider = huntLocationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.taskManagerProvider = taskManagerProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<TrackerLogView> create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<TaskManager> taskManagerProvider) {
    return new TrackerLogView_MembersInjector(
        navigationServiceProvider,
        activityServiceProvider,
        trackerRepositoryProvider,
        locationServiceProvider,
        deviceSettingsProvider,
        huntLocationRepositoryProvider,
        userRepositoryProvider,
        taskManagerProvider);
  }

  @Override
  public void injectMembers(TrackerLogView instance) {
    // Throws before touching any provider, so a null instance leaves all providers uncalled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if a provider throws, the fields after it stay unset.
    instance.navigationService = navigationServiceProvider.get();
    instance.activityService = activityServiceProvider.get();
    instance.trackerRepository = trackerRepositoryProvider.get();
    instance.locationService = locationServiceProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.taskManager = taskManagerProvider.get();
  }

  /**
   * Each static method sets one field from its provider and does no null check of its own, so a
   * null instance fails on the field write.
   */
  public static void injectNavigationService(
      TrackerLogView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectActivityService(
      TrackerLogView instance, Provider<ActivityService> activityServiceProvider) {
    instance.activityService = activityServiceProvider.get();
  }

  public static void injectTrackerRepository(
      TrackerLogView instance, Provider<TrackerRepository> trackerRepositoryProvider) {
    instance.trackerRepository = trackerRepositoryProvider.get();
  }

  public static void injectLocationService(
      TrackerLogView instance, Provider<LocationService> locationServiceProvider) {
    instance.locationService = locationServiceProvider.get();
  }

  public static void injectDeviceSettings(
      TrackerLogView instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectHuntLocationRepository(
      TrackerLogView instance, Provider<HuntLocationRepository> huntLocationRepositoryProvider) {
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
  }

  public static void injectUserRepository(
      TrackerLogView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectTaskManager(
      TrackerLogView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }
}
