/*
 * Sets ChatView's eight injected fields from Providers. The providers are stored once at
 * construction, either by the constructor or by the create factory. injectMembers then calls get
 * on each one and writes the results into a given ChatView, and the static methods do the same for
 * one field at a time. Whether get returns a new or a shared instance is up to each provider.
 */
package ee.galrazo.app.android.application.chat;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.ChatRepository;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class ChatView_MembersInjector implements MembersInjector<ChatView> {
  /**
   * One provider per injected ChatView field, kept for the injector's lifetime and read on each
   * injectMembers call.
   */
  private final Provider<Formatter> formatterProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<HuntRepository> huntRepositoryProvider;

  private final Provider<HuntLocationRepository> huntLocationRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public ChatView_MembersInjector(Provider<Formatter> formatterProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.formatterProvider = formatterProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.huntRepositoryProvider = huntRepositoryProvider;
    this.huntLocationRepositoryProvider = huntLocationRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Static factory that only forwards the eight providers to the constructor, in the same order.
   */
  public static MembersInjector<ChatView> create(Provider<Formatter> formatterProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new ChatView_MembersInjector(formatterProvider, chatRepositoryProvider, huntRepositoryProvider, huntLocationRepositoryProvider, userRepositoryProvider, activityServiceProvider, deviceSettingsProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(ChatView instance) {
    // Fails fast with a clear message instead of a later NullPointerException on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets one get call per injection, so injecting two views calls each provider
    // twice. ChatView reads formatter and deviceSettings right after its own inject call, so every
    // field must be set by then.
    instance.formatter = formatterProvider.get();
    instance.chatRepository = chatRepositoryProvider.get();
    instance.huntRepository = huntRepositoryProvider.get();
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.activityService = activityServiceProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Sets one field from its provider. Unlike injectMembers it has no null check, so a null
   * instance throws a NullPointerException on the assignment.
   */
  public static void injectFormatter(ChatView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectChatRepository(ChatView instance,
      Provider<ChatRepository> chatRepositoryProvider) {
    instance.chatRepository = chatRepositoryProvider.get();
  }

  public static void injectHuntRepository(ChatView instance,
      Provider<HuntRepository> huntRepositoryProvider) {
    instance.huntRepository = huntRepositoryProvider.get();
  }

  public static void injectHuntLocationRepository(ChatView instance,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider) {
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
  }

  public static void injectUserRepository(ChatView instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectActivityService(ChatView instance,
      Provider<ActivityService> activityServiceProvider) {
    instance.activityService = activityServiceProvider.get();
  }

  public static void injectDeviceSettings(ChatView instance,
      Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectNavigationService(ChatView instance,
      Provider<NavigationService> navigationServiceProvider) {
    // Follows the same pattern as the other single-field methods; navigationService is what
    // ChatView's onChatClick uses to go back.
    instance.navigationService = navigationServiceProvider.get();
  }
}
