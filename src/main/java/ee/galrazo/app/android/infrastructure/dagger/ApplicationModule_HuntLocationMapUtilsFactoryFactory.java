/*
 * Supplies a HuntLocationMapUtils.Factory by holding nine providers. On each request it reads one
 * value from every provider and passes them, in a fixed order, to the static
 * ApplicationModule.huntLocationMapUtilsFactory method. Callers build an instance once through
 * create or the constructor, then call get as often as needed. Because construction only stores
 * the providers, no dependency is resolved until get runs. The static proxy method runs the same
 * module method with values that are already resolved, and it skips the null check that get adds.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.application.map.HuntLocationMapUtils;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HLGeoFenceRepository;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class ApplicationModule_HuntLocationMapUtilsFactoryFactory
    implements Factory<HuntLocationMapUtils.Factory> {
  /**
   * Each provider is kept unresolved and read once per get call, so whether repeated get calls
   * share instances depends on how each provider is scoped.
   */
  private final Provider<Formatter> formatterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<HuntLocationRepository> huntLocationRepositoryProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<HLGeoFenceRepository> geoFenceRepositoryProvider;

  /**
   * The nine providers are stored in the same order that get passes their values. No provider is
   * called here, so a provider that fails, or one that was passed as null, only shows up when get
   * runs.
   */
  public ApplicationModule_HuntLocationMapUtilsFactoryFactory(Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<HLGeoFenceRepository> geoFenceRepositoryProvider) {
    this.formatterProvider = formatterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.huntLocationRepositoryProvider = huntLocationRepositoryProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.geoFenceRepositoryProvider = geoFenceRepositoryProvider;
  }

  @Override
  public HuntLocationMapUtils.Factory get() {
    // Each provider is read in argument order, formatter first and geo fence repository last,
    // before the module method is invoked. If any read throws, the module method is never reached.
    // If the module method returns null, checkNotNull throws a NullPointerException with the
    // message below instead of handing null to the caller.
    return Preconditions.checkNotNull(
        ApplicationModule.huntLocationMapUtilsFactory(
            formatterProvider.get(),
            navigationServiceProvider.get(),
            locationServiceProvider.get(),
            deviceSettingsProvider.get(),
            userRepositoryProvider.get(),
            trackerRepositoryProvider.get(),
            huntLocationRepositoryProvider.get(),
            taskManagerProvider.get(),
            geoFenceRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static entry point wraps the given providers in a new factory, so each call allocates a
   * fresh instance. The zero-argument factories in this package differ: they hand back one shared
   * instance.
   */
  public static Factory<HuntLocationMapUtils.Factory> create(
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<HLGeoFenceRepository> geoFenceRepositoryProvider) {
    return new ApplicationModule_HuntLocationMapUtilsFactoryFactory(
        formatterProvider,
        navigationServiceProvider,
        locationServiceProvider,
        deviceSettingsProvider,
        userRepositoryProvider,
        trackerRepositoryProvider,
        huntLocationRepositoryProvider,
        taskManagerProvider,
        geoFenceRepositoryProvider);
  }

  /**
   * Calls the module method directly with values the caller already holds. No provider is read and
   * no null check is applied, so a null result comes straight back.
   */
  public static HuntLocationMapUtils.Factory proxyHuntLocationMapUtilsFactory(
      Formatter formatter,
      NavigationService navigationService,
      LocationService locationService,
      DeviceSettings deviceSettings,
      UserRepository userRepository,
      TrackerRepository trackerRepository,
      HuntLocationRepository huntLocationRepository,
      TaskManager taskManager,
      HLGeoFenceRepository geoFenceRepository) {
    return ApplicationModule.huntLocationMapUtilsFactory(
        formatter,
        navigationService,
        locationService,
        deviceSettings,
        userRepository,
        trackerRepository,
        huntLocationRepository,
        taskManager,
        geoFenceRepository);
  }
}
