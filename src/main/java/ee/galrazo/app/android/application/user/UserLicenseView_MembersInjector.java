/*
 * Fills the four injected fields of UserLicenseView from Dagger Provider objects. The providers
 * are held from construction, and each injectMembers call asks every provider for a value, in a
 * fixed order: repository, task manager, formatter, then device settings. The static inject
 * methods set one field each from a given provider, for callers that need only a single
 * dependency.
 */
package ee.galrazo.app.android.application.user;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class UserLicenseView_MembersInjector implements MembersInjector<UserLicenseView> {
  /**
   * Kept as a provider, not a value, so each injectMembers call gets whatever the provider returns
   * at that moment.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  public UserLicenseView_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<Formatter> formatterProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.formatterProvider = formatterProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
  }

  /**
   * Same as calling the constructor; the arguments must come in the constructor's order.
   */
  public static MembersInjector<UserLicenseView> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<Formatter> formatterProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    return new UserLicenseView_MembersInjector(
        userRepositoryProvider,
        taskManagerProvider,
        formatterProvider,
        deviceSettingsProvider);
  }

  @Override
  public void injectMembers(UserLicenseView instance) {
    // A null view fails at once with a NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
    instance.taskManager = taskManagerProvider.get();
    instance.formatter = formatterProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  /**
   * Sets only userRepository; the other three static methods follow the same pattern for their own
   * fields.
   */
  public static void injectUserRepository(UserLicenseView instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectTaskManager(UserLicenseView instance,
      Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectFormatter(UserLicenseView instance,
      Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectDeviceSettings(UserLicenseView instance,
      Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }
}
