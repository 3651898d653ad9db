/*
 * Fills the five injected fields of a DogInfoView from one Provider each: the task manager,
 * tracker repository, navigation service, formatter and device settings. injectMembers sets all
 * five in one pass, while each static inject method sets a single field for callers that inject
 * fields one at a time. Every call asks its provider anew, so the lifetime of each object depends
 * on how its provider is scoped.
 */
package ee.galrazo.app.android.application.dog;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class DogInfoView_MembersInjector implements MembersInjector<DogInfoView> {
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  /**
   * Only stores the providers; none is asked for a value until injection.
   */
  public DogInfoView_MembersInjector(
      Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<Formatter> formatterProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.formatterProvider = formatterProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
  }

  public static MembersInjector<DogInfoView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<Formatter> formatterProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    // Arguments pass through in the constructor's order; the five provider types all differ, so a
    // misordered argument fails to compile.
    return new DogInfoView_MembersInjector(
        taskManagerProvider,
        trackerRepositoryProvider,
        navigationServiceProvider,
        formatterProvider,
        deviceSettingsProvider);
  }

  @Override
  public void injectMembers(DogInfoView instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; each get() may create a new object or return a
    // shared one, depending on the provider.
    instance.taskManager = taskManagerProvider.get();
    instance.trackerRepository = trackerRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.formatter = formatterProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  /**
   * The static single-field setters skip the null check that injectMembers performs, so a null
   * instance fails with a NullPointerException on the field write instead.
   */
  public static void injectTaskManager(DogInfoView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectTrackerRepository(DogInfoView instance,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    instance.trackerRepository = trackerRepositoryProvider.get();
  }

  public static void injectNavigationService(DogInfoView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectFormatter(DogInfoView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectDeviceSettings(DogInfoView instance,
      Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }
}
