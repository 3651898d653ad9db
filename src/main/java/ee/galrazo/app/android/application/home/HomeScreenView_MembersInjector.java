/*
 * Fills the twelve injectable fields of a HomeScreenView from Providers held by this injector. The
 * constructor, or the static create factory, keeps one provider per dependency. injectMembers then
 * calls get() on each provider in a fixed order and writes the result into the matching field of
 * the view. The static injectX methods set a single field from a provider the caller passes in,
 * without needing an injector instance. Because get() runs at injection time, the view keeps
 * whatever each provider returns at that moment.
 */
package ee.galrazo.app.android.application.home;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.interfaces.WindowService;
import ee.galrazo.app.android.model.ChatRepository;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field of HomeScreenView and copies their values into a view on
 * request; it keeps no reference to any view it has filled.
 */
public final class HomeScreenView_MembersInjector implements MembersInjector<HomeScreenView>{
  /**
   * Provider fields are set once in the constructor and never checked for null, so a null provider
   * only shows up as a NullPointerException when injectMembers calls get() on it.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<HuntRepository> huntRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<HuntLocationRepository> huntLocationRepositoryProvider;

  private final Provider<WindowService> windowServiceProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<ActivityService> activityServiceProvider;

  /**
   * Parameter order matches the field order and the order create forwards in. Each Provider has a
   * different type argument, so swapping two arguments fails to compile rather than wiring the
   * wrong service.
   */
  public HomeScreenView_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<WindowService> windowServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<Formatter> formatterProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<ActivityService> activityServiceProvider) {  
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.huntRepositoryProvider = huntRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.huntLocationRepositoryProvider = huntLocationRepositoryProvider;
    this.windowServiceProvider = windowServiceProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.formatterProvider = formatterProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.activityServiceProvider = activityServiceProvider;
  }

  /**
   * Static factory typed as the MembersInjector interface; it adds nothing beyond calling the
   * constructor with the same twelve providers in the same order.
   */
  public static MembersInjector<HomeScreenView> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<WindowService> windowServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<Formatter> formatterProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<ActivityService> activityServiceProvider) { 
    return new HomeScreenView_MembersInjector(
        userRepositoryProvider,
        chatRepositoryProvider,
        huntRepositoryProvider,
        navigationServiceProvider,
        huntLocationRepositoryProvider,
        windowServiceProvider,
        deviceSettingsProvider,
        taskManagerProvider,
        formatterProvider,
        analyticsServiceProvider,
        locationServiceProvider,
        activityServiceProvider);
  }

  @Override
  public void injectMembers(HomeScreenView instance) {
    // The null check runs before any provider is touched, so injecting into null never triggers a
    // provider's work, such as building a dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one at a time in this order. If a provider throws, the fields above it
    // are already set and those below keep their previous values. Calling injectMembers again on
    // the same view calls every get() again and overwrites all twelve fields.
    instance.userRepository = userRepositoryProvider.get();
    instance.chatRepository = chatRepositoryProvider.get();
    instance.huntRepository = huntRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
    instance.windowService = windowServiceProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.taskManager = taskManagerProvider.get();
    instance.formatter = formatterProvider.get();
    instance.analyticsService = analyticsServiceProvider.get();
    instance.locationService = locationServiceProvider.get();
    instance.activityService = activityServiceProvider.get();
  }

  /**
   * The static helpers set one field from a caller-supplied provider and skip the null check of
   * injectMembers. By Java's evaluation order for a field assignment, a null view still has get()
   * called on the provider before the NullPointerException is thrown.
   */
  public static void injectUserRepository(
      HomeScreenView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectChatRepository(
      HomeScreenView instance, Provider<ChatRepository> chatRepositoryProvider) {
    instance.chatRepository = chatRepositoryProvider.get();
  }

  public static void injectHuntRepository(
      HomeScreenView instance, Provider<HuntRepository> huntRepositoryProvider) {
    instance.huntRepository = huntRepositoryProvider.get();
  }

  public static void injectNavigationService(
      HomeScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectHuntLocationRepository(
      HomeScreenView instance, Provider<HuntLocationRepository> huntLocationRepositoryProvider) {
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
  }

  public static void injectWindowService(
      HomeScreenView instance, Provider<WindowService> windowServiceProvider) {
    instance.windowService = windowServiceProvider.get();
  }

  public static void injectDeviceSettings(
      HomeScreenView instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectTaskManager(
      HomeScreenView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectFormatter(
      HomeScreenView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectAnalyticsService(
      HomeScreenView instance, Provider<AnalyticsService> analyticsServiceProvider) {
    instance.analyticsService = analyticsServiceProvider.get();
  }

  public static void injectLocationService(
      HomeScreenView instance, Provider<LocationService> locationServiceProvider) {
    instance.locationService = locationServiceProvider.get();
  }

  public static void injectActivityService(
      HomeScreenView instance, Provider<ActivityService> activityServiceProvider) {
    // Like the other helpers, it calls get() once per call, so two calls may store different
    // instances depending on how the provider is scoped.
    instance.activityService = activityServiceProvider.get();
  }
}
