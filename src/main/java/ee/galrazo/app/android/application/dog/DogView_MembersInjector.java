/*
 * Fills the six injected fields of a DogView, each from its own Provider: TaskManager,
 * TrackerRepository, DogRepository, NavigationService, Formatter and DeviceSettings. injectMembers
 * checks the target for null and then assigns all six in that order. The static methods assign one
 * field each and skip the null check. Every call asks the provider again, so instance sharing
 * between views follows the provider's scope, not this class.
 */
package ee.galrazo.app.android.application.dog;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.DogRepository;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class DogView_MembersInjector implements MembersInjector<DogView> {
  /**
   * All six providers are final and set once in the constructor, then queried on each injection.
   */
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<DogRepository> dogRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  /**
   * Stores each provider as given; nothing is fetched until injection runs.
   */
  public DogView_MembersInjector(
      Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<DogRepository> dogRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<Formatter> formatterProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.dogRepositoryProvider = dogRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.formatterProvider = formatterProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
  }

  /**
   * A static factory taking the providers in the same order as the constructor; mixing up two of
   * them is caught only by their differing types.
   */
  public static MembersInjector<DogView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<DogRepository> dogRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<Formatter> formatterProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    return new DogView_MembersInjector(
        taskManagerProvider,
        trackerRepositoryProvider,
        dogRepositoryProvider,
        navigationServiceProvider,
        formatterProvider,
        deviceSettingsProvider);
  }

  @Override
  public void injectMembers(DogView instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignment follows declaration order; if a provider throws, the later fields keep their
    // previous values.
    instance.taskManager = taskManagerProvider.get();
    instance.trackerRepository = trackerRepositoryProvider.get();
    instance.dogRepository = dogRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.formatter = formatterProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  /**
   * Sets one field only, with no null check; a null instance fails with NullPointerException.
   */
  public static void injectTaskManager(
      DogView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectTrackerRepository(
      DogView instance, Provider<TrackerRepository> trackerRepositoryProvider) {
    instance.trackerRepository = trackerRepositoryProvider.get();
  }

  public static void injectDogRepository(
      DogView instance, Provider<DogRepository> dogRepositoryProvider) {
    instance.dogRepository = dogRepositoryProvider.get();
  }

  public static void injectNavigationService(
      DogView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Same pattern as the other single-field methods: one provider call, one assignment.
   */
  public static void injectFormatter(DogView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectDeviceSettings(
      DogView instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }
}
