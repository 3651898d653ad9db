/*
 * Fills seven package-visible fields of a HuntView with values drawn from providers supplied at
 * construction. An injector is built once through the constructor or create(), and injectMembers
 * then fills all seven fields of a given view in a fixed order. Seven static methods each set one
 * field from a provider passed per call, for callers that have no injector object. The view's
 * constructor reads formatter and deviceSettings, so both must be set before that code uses them.
 */
package ee.galrazo.app.android.application.hunt;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class HuntView_MembersInjector implements MembersInjector<HuntView> {
  /**
   * Kept as a provider so the Formatter is requested at injection time rather than when the
   * injector is built.
   */
  private final Provider<Formatter> formatterProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HuntRepository> huntRepositoryProvider;

  private final Provider<HuntLocationRepository> huntLocationRepositoryProvider;

  /**
   * Supplies the service the view uses for the license screen, for going back and for passing temp
   * data.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Keeps the providers unchanged and unchecked; a null one fails only later, when get() is called
   * on it.
   */
  public HuntView_MembersInjector(
      Provider<Formatter> formatterProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.formatterProvider = formatterProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.huntRepositoryProvider = huntRepositoryProvider;
    this.huntLocationRepositoryProvider = huntLocationRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Static factory typed as the MembersInjector interface; it does nothing beyond calling the
   * constructor.
   */
  public static MembersInjector<HuntView> create(
      Provider<Formatter> formatterProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new HuntView_MembersInjector(
        formatterProvider,
        locationServiceProvider,
        deviceSettingsProvider,
        userRepositoryProvider,
        huntRepositoryProvider,
        huntLocationRepositoryProvider,
        navigationServiceProvider);
  }

  @Override
  public void injectMembers(HuntView instance) {
    // Rejects a null view with a descriptive message before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() is called once per injection; if one throws, the fields after it keep
    // their old values, which are null on a new view.
    instance.formatter = formatterProvider.get();
    instance.locationService = locationServiceProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.huntRepository = huntRepositoryProvider.get();
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Sets only formatter, from the provider given here rather than one stored in an injector, and
   * does not null-check the view.
   */
  public static void injectFormatter(HuntView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectLocationService(HuntView instance,
      Provider<LocationService> locationServiceProvider) {
    instance.locationService = locationServiceProvider.get();
  }

  public static void injectDeviceSettings(HuntView instance,
      Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectUserRepository(HuntView instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectHuntRepository(HuntView instance,
      Provider<HuntRepository> huntRepositoryProvider) {
    instance.huntRepository = huntRepositoryProvider.get();
  }

  /**
   * Sets only huntLocationRepository, the source of the location list and the target of show-path
   * changes in the view.
   */
  public static void injectHuntLocationRepository(HuntView instance,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider) {
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
  }

  /**
   * Sets only navigationService; like the other static setters it asks the provider once per call.
   */
  public static void injectNavigationService(HuntView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
