/*
 * Fills the eight injectable fields of a TargetView from javax.inject Providers, as a Dagger
 * MembersInjector. The constructor and create take the providers in the same order and store them.
 * injectMembers calls get on each provider when injection happens, in field declaration order. The
 * static helpers set one field each from a given provider, without the null check that
 * injectMembers performs.
 */
package ee.galrazo.app.android.application.target;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.TargetRepository;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class TargetView_MembersInjector implements MembersInjector<TargetView> {
  /**
   * Providers are only stored here; no dependency is resolved until injectMembers or a static
   * helper calls get.
   */
  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HuntRepository> huntRepositoryProvider;

  private final Provider<TargetRepository> targetRepositoryProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<HuntLocationRepository> huntLocationRepositoryProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Callers pass the eight providers positionally; every parameter type differs, so swapping any
   * two arguments fails to compile instead of wiring the wrong dependency.
   */
  public TargetView_MembersInjector(
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<TargetRepository> targetRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.huntRepositoryProvider = huntRepositoryProvider;
    this.targetRepositoryProvider = targetRepositoryProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.huntLocationRepositoryProvider = huntLocationRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface so callers depend
   * only on that.
   */
  public static MembersInjector<TargetView> create(
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<TargetRepository> targetRepositoryProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new TargetView_MembersInjector(
        deviceSettingsProvider,
        userRepositoryProvider,
        huntRepositoryProvider,
        targetRepositoryProvider,
        locationServiceProvider,
        huntLocationRepositoryProvider,
        formatterProvider,
        navigationServiceProvider);
  }

  @Override
  public void injectMembers(TargetView instance) {
    // Throws before any field is touched, so a null view never receives a partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // TargetView's constructor reads deviceSettings and formatter right after its inject call, so
    // these fields must be filled before its locale and adapter setup runs.
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.huntRepository = huntRepositoryProvider.get();
    instance.targetRepository = targetRepositoryProvider.get();
    // locationService and the repositories are first read when the view attaches, but they are
    // filled here together with the rest.
    instance.locationService = locationServiceProvider.get();
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
    instance.formatter = formatterProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Sets only deviceSettings; a null instance throws a plain NullPointerException at the
   * assignment.
   */
  public static void injectDeviceSettings(
      TargetView instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectUserRepository(
      TargetView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectHuntRepository(
      TargetView instance, Provider<HuntRepository> huntRepositoryProvider) {
    instance.huntRepository = huntRepositoryProvider.get();
  }

  /**
   * Replacing targetRepository after attach leaves existing subscriptions on the streams taken
   * from the old repository until the next attach.
   */
  public static void injectTargetRepository(
      TargetView instance, Provider<TargetRepository> targetRepositoryProvider) {
    instance.targetRepository = targetRepositoryProvider.get();
  }

  public static void injectLocationService(
      TargetView instance, Provider<LocationService> locationServiceProvider) {
    instance.locationService = locationServiceProvider.get();
  }

  public static void injectHuntLocationRepository(
      TargetView instance, Provider<HuntLocationRepository> huntLocationRepositoryProvider) {
    instance.huntLocationRepository = huntLocationRepositoryProvider.get();
  }

  /**
   * A formatter set here after construction does not reach the list adapter, which was handed the
   * earlier formatter in TargetView's constructor.
   */
  public static void injectFormatter(TargetView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectNavigationService(
      TargetView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
