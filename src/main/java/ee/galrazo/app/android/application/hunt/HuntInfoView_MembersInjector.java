/*
 * Fills the six @Inject fields of a HuntInfoView from Dagger Provider objects. The constructor or
 * create captures the providers once, and injectMembers calls get() on each one at injection time.
 * Whether a call returns a shared or a new instance depends on the provider. The static inject
 * methods each set a single field from a given provider, for callers that inject one field at a
 * time.
 */
package ee.galrazo.app.android.application.hunt;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class HuntInfoView_MembersInjector implements MembersInjector<HuntInfoView> {
  /**
   * One provider for each injected field; the providers are read only through get() during
   * injection.
   */
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<HuntRepository> huntRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  public HuntInfoView_MembersInjector(Provider<TaskManager> taskManagerProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.huntRepositoryProvider = huntRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order as the
   * fields are declared in HuntInfoView.
   */
  public static MembersInjector<HuntInfoView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    return new HuntInfoView_MembersInjector(taskManagerProvider, huntRepositoryProvider, userRepositoryProvider, formatterProvider, navigationServiceProvider, deviceSettingsProvider);
  }

  @Override
  public void injectMembers(HuntInfoView instance) {
    // Rejects null with a message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If a provider throws, the fields before it stay
    // set and the rest keep their previous values.
    instance.taskManager = taskManagerProvider.get();
    instance.huntRepository = huntRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.formatter = formatterProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance, so a null instance fails with a
   * plain NullPointerException at the assignment.
   */
  public static void injectTaskManager(HuntInfoView instance,
      Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectHuntRepository(HuntInfoView instance,
      Provider<HuntRepository> huntRepositoryProvider) {
    instance.huntRepository = huntRepositoryProvider.get();
  }

  public static void injectUserRepository(HuntInfoView instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectFormatter(HuntInfoView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectNavigationService(HuntInfoView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectDeviceSettings(HuntInfoView instance,
      Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }
}
