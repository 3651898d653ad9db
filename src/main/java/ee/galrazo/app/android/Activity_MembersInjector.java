/*
 * Fills the four @Inject fields of Activity from Dagger providers. injectMembers sets all four at
 * once, and the static inject methods each set one field. Every assignment calls the provider's
 * get() at that moment, so the instance received depends on the provider's scoping.
 */
package ee.galrazo.app.android;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class Activity_MembersInjector implements MembersInjector<Activity> {

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public Activity_MembersInjector(
      Provider<ActivityService> activityServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<NavigationService> navigationServiceProvider) {

    this.activityServiceProvider = activityServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * This static factory is equivalent to the constructor and takes the providers in the same
   * order.
   */
  public static MembersInjector<Activity> create(
      Provider<ActivityService> activityServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<NavigationService> navigationServiceProvider) {

    return new Activity_MembersInjector(
        activityServiceProvider,
        userRepositoryProvider,
        deviceSettingsProvider,
        navigationServiceProvider);
  }

  @Override
  public void injectMembers(Activity instance) {

    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // Each provider is queried exactly once per injection, in field declaration order.
    instance.activityService = activityServiceProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * These single-field setters don't check for a null instance, so a null one throws on the field
   * assignment.
   */
  public static void injectActivityService(
      Activity instance, Provider<ActivityService> activityServiceProvider) {

    instance.activityService = activityServiceProvider.get();
  }

  public static void injectUserRepository(
      Activity instance, Provider<UserRepository> userRepositoryProvider) {

    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectDeviceSettings(
      Activity instance, Provider<DeviceSettings> deviceSettingsProvider) {

    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectNavigationService(
      Activity instance, Provider<NavigationService> navigationServiceProvider) {

    instance.navigationService = navigationServiceProvider.get();
  }
}
