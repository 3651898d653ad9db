/*
 * Fills six package-visible fields of a HuntService with values taken from providers handed in at
 * construction. A caller builds one injector through the constructor or create(), then calls
 * injectMembers on each service instance to set all six fields in one pass. The static inject
 * methods set a single field each and need no injector object. Providers are kept rather than
 * their values, so each injection asks every provider again, and what a service receives depends
 * on how that provider hands out instances.
 */
package ee.galrazo.app.android.application.hunt;

import android.app.NotificationManager;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.model.ChatRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

/**
 * Holds one provider per injected HuntService field, and none of them changes after construction.
 */
public final class HuntService_MembersInjector implements MembersInjector<HuntService> {
  /**
   * Queried on every injectMembers call, never at construction, so building the injector creates
   * no dependency.
   */
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<HuntRepository> huntRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Stores the providers as given with no null checks, so a null provider only shows up as a
   * NullPointerException when injectMembers or the matching static method calls get() on it.
   */
  public HuntService_MembersInjector(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.huntRepositoryProvider = huntRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  /**
   * Same as the constructor but typed as the MembersInjector interface, so callers depend only on
   * that interface.
   */
  public static MembersInjector<HuntService> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider) {
    return new HuntService_MembersInjector(
        notificationManagerProvider,
        deviceSettingsProvider,
        locationServiceProvider,
        huntRepositoryProvider,
        userRepositoryProvider,
        chatRepositoryProvider);
  }

  @Override
  public void injectMembers(HuntService instance) {
    // Fails at once with a clear message instead of letting the first field write throw a bare
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls each provider's get() exactly once per call, in this fixed order, so a provider that
    // fails stops the later fields from being set.
    instance.notificationManager = notificationManagerProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.locationService = locationServiceProvider.get();
    instance.huntRepository = huntRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.chatRepository = chatRepositoryProvider.get();
  }

  /**
   * Sets only notificationManager and skips the null check, so a null instance fails on the field
   * write.
   */
  public static void injectNotificationManager(
      HuntService instance, Provider<NotificationManager> notificationManagerProvider) {
    instance.notificationManager = notificationManagerProvider.get();
  }

  /**
   * Sets only deviceSettings, with the same single-field, no-null-check rule as the other static
   * setters.
   */
  public static void injectDeviceSettings(
      HuntService instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectLocationService(
      HuntService instance, Provider<LocationService> locationServiceProvider) {
    instance.locationService = locationServiceProvider.get();
  }

  public static void injectHuntRepository(
      HuntService instance, Provider<HuntRepository> huntRepositoryProvider) {
    instance.huntRepository = huntRepositoryProvider.get();
  }

  public static void injectUserRepository(
      HuntService instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectChatRepository(
      HuntService instance, Provider<ChatRepository> chatRepositoryProvider) {
    instance.chatRepository = chatRepositoryProvider.get();
  }
}
