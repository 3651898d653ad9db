/*
 * Assigns ForecastView's dependencies from Dagger providers, with one Provider per field. An
 * injector built through create or the constructor holds eight providers. injectMembers pulls a
 * value from every provider and writes it straight into the matching field of the given view, so
 * those fields must be reachable from this package. The static inject methods do the same for one
 * field at a time, using a provider passed as an argument instead of a held one.
 */
package ee.galrazo.app.android.application.weather;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.ChatRepository;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class ForecastView_MembersInjector implements MembersInjector<ForecastView> {
  /**
   * Providers are kept instead of values, so each injectMembers call asks each one for a new
   * get(). Whether that returns a new or a shared object depends on the provider's scope.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<HuntRepository> huntRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<HuntLocationRepository> huntLocationRepositoryProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  /**
   * Stores the providers exactly as given. Nothing is checked for null here, so a null provider
   * only fails when injectMembers calls get() on it.
   */
  public ForecastView_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.huntRepositoryProvider = huntRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.huntLocationRepositoryProvider = huntLocationRepositoryProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers rely only on
   * injectMembers.
   */
  public static MembersInjector<ForecastView> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    return new ForecastView_MembersInjector(
        userRepositoryProvider,
        chatRepositoryProvider,
        huntRepositoryProvider,
        navigationServiceProvider,
        huntLocationRepositoryProvider,
        activityServiceProvider,
        locationServiceProvider,
        deviceSettingsProvider);
  }

  @Override
  public void injectMembers(ForecastView instance) {
    // A null view is rejected before any provider is touched, so no get() runs for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in this fixed order, with one get() per provider. If a get() throws, the
    // later fields stay unset while the earlier ones keep their new values.
    instance.userRepository = userRepositoryProvider.get();
    instance.chatRepository = chatRepositoryProvider.get();
    instance.huntRepository = huntRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
    instance.activityService = activityServiceProvider.get();
    instance.locationService = locationServiceProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  /**
   * Sets only userRepository from the passed provider. The other static inject methods follow the
   * same one-field pattern. Unlike injectMembers, they do not check the instance for null, so a
   * null view fails at the field write.
   */
  public static void injectUserRepository(
      ForecastView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectChatRepository(
      ForecastView instance, Provider<ChatRepository> chatRepositoryProvider) {
    instance.chatRepository = chatRepositoryProvider.get();
  }

  public static void injectHuntRepository(
      ForecastView instance, Provider<HuntRepository> huntRepositoryProvider) {
    instance.huntRepository = huntRepositoryProvider.get();
  }

  public static void injectNavigationService(
      ForecastView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectHuntLocationRepository(
      ForecastView instance, Provider<HuntLocationRepository> huntLocationRepositoryProvider) {
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
  }

  public static void injectActivityService(
      ForecastView instance, Provider<ActivityService> activityServiceProvider) {
    instance.activityService = activityServiceProvider.get();
  }

  public static void injectLocationService(
      ForecastView instance, Provider<LocationService> locationServiceProvider) {
    instance.locationService = locationServiceProvider.get();
  }

  public static void injectDeviceSettings(
      ForecastView instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }
}
