/*
 * Fills the seven injectable fields of a TrackerView from Dagger providers. The providers are
 * captured once, through the constructor or the static create factory. Each call to injectMembers
 * then asks every provider for a value in a fixed order and writes it straight into the view's
 * package-visible fields. The static inject methods each set a single field from a provider the
 * caller passes in, so they work without an injector instance. Nothing is cached here: whether two
 * injections get the same object depends on the scope behind each Provider.
 */
package ee.galrazo.app.android.application.tracker;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class TrackerView_MembersInjector implements MembersInjector<TrackerView> {
  /**
   * Providers are held rather than their values, so each injectMembers call asks for a current
   * instance. A null provider is not checked here and only fails when injection calls get on it.
   */
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<HuntLocationRepository> huntLocationRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TrackerView_MembersInjector(Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider, Provider<Formatter> formatterProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.huntLocationRepositoryProvider = huntLocationRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.formatterProvider = formatterProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface, so callers depend
   * only on that type.
   */
  public static MembersInjector<TrackerView> create(Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider, Provider<Formatter> formatterProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TrackerView_MembersInjector(
        taskManagerProvider,
        trackerRepositoryProvider,
        huntLocationRepositoryProvider,
        navigationServiceProvider,
        formatterProvider,
        deviceSettingsProvider,
        userRepositoryProvider);
  }

  @Override
  public void injectMembers(TrackerView instance) {
    // Rejects a null target with a clear message before any provider is asked for a value, instead
    // of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written one after another. If a provider's get throws, the fields before it are
    // already assigned and the ones after it stay unset.
    instance.taskManager = taskManagerProvider.get();
    instance.trackerRepository = trackerRepositoryProvider.get();
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.formatter = formatterProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Sets only taskManager, and reads from the given provider rather than a stored one. Like the
   * other static setters below, it does not check the view for null, so a null view fails on the
   * assignment.
   */
  public static void injectTaskManager(
      TrackerView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectTrackerRepository(
      TrackerView instance, Provider<TrackerRepository> trackerRepositoryProvider) {
    instance.trackerRepository = trackerRepositoryProvider.get();
  }

  public static void injectHuntLocationRepository(
      TrackerView instance, Provider<HuntLocationRepository> huntLocationRepositoryProvider) {
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
  }

  public static void injectNavigationService(
      TrackerView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectFormatter(TrackerView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectDeviceSettings(
      TrackerView instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectUserRepository(
      TrackerView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
