/*
 * Supplies a PlaceMapUtils.Factory by holding eight providers and reading them on each get call in
 * a fixed order: formatter, navigation service, task manager, location service, device settings,
 * place repository, user repository, Gson. The values are passed to the static
 * ApplicationModule.placeMapUtilsFactory method. This order differs from the hunt location factory
 * in this package, where task manager comes after the repositories, so argument lists cannot be
 * copied between the two without reordering. Construction stores providers only. A null result
 * from the module method is rejected in get but not in the static proxy.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.application.map.PlaceMapUtils;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class ApplicationModule_PlaceMapUtilsFactoryFactory
    implements Factory<PlaceMapUtils.Factory> {
  private final Provider<Formatter> formatterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Every parameter has a distinct type, so a reordering mistake among create, this constructor
   * and get fails to compile rather than silently swapping values.
   */
  public ApplicationModule_PlaceMapUtilsFactoryFactory(
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Gson> gsonProvider) {
    this.formatterProvider = formatterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public PlaceMapUtils.Factory get() {
    // All eight provider reads run before the module call, so a provider that throws stops
    // placeMapUtilsFactory from running. A null result raises a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        ApplicationModule.placeMapUtilsFactory(
            formatterProvider.get(),
            navigationServiceProvider.get(),
            taskManagerProvider.get(),
            locationServiceProvider.get(),
            deviceSettingsProvider.get(),
            placeRepositoryProvider.get(),
            userRepositoryProvider.get(),
            gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a new factory around the given providers on every call.
   */
  public static Factory<PlaceMapUtils.Factory> create(
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Gson> gsonProvider) {
    return new ApplicationModule_PlaceMapUtilsFactoryFactory(
        formatterProvider,
        navigationServiceProvider,
        taskManagerProvider,
        locationServiceProvider,
        deviceSettingsProvider,
        placeRepositoryProvider,
        userRepositoryProvider,
        gsonProvider);
  }

  /**
   * Calls placeMapUtilsFactory with resolved values. No provider is read, and a null result is
   * returned as is.
   */
  public static PlaceMapUtils.Factory proxyPlaceMapUtilsFactory(
      Formatter formatter,
      NavigationService navigationService,
      TaskManager taskManager,
      LocationService locationService,
      DeviceSettings deviceSettings,
      PlaceRepository placeRepository,
      UserRepository userRepository,
      Gson gson) {
    return ApplicationModule.placeMapUtilsFactory(
        formatter,
        navigationService,
        taskManager,
        locationService,
        deviceSettings,
        placeRepository,
        userRepository,
        gson);
  }
}
