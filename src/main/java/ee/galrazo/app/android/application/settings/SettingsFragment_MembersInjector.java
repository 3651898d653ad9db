/*
 * Fills the four injectable fields of a SettingsFragment from javax.inject Providers, as a Dagger
 * MembersInjector. The providers are captured once, either through the constructor or through
 * create. Each injectMembers call then asks every provider for a value with get, so whether the
 * fragment receives shared or fresh instances depends on how the providers are scoped. The static
 * per-field methods set a single field from a given provider without building an injector.
 */
package ee.galrazo.app.android.application.settings;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Only stored here; no dependency is resolved until injectMembers or a static helper calls get.
   */
  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public SettingsFragment_MembersInjector(
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Same as calling the constructor, with the same argument order, but typed as the
   * MembersInjector interface so callers depend only on that.
   */
  public static MembersInjector<SettingsFragment> create(
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new SettingsFragment_MembersInjector(
        deviceSettingsProvider, userRepositoryProvider, formatterProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Fails before any field is written, so a null fragment never receives a partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one after another in this order; if a provider throws, the earlier
    // fields stay set and the later ones stay untouched.
    instance.deviceSettings = deviceSettingsProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.formatter = formatterProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null, so a null instance fails
   * with a plain NullPointerException at the assignment.
   */
  public static void injectDeviceSettings(
      SettingsFragment instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectUserRepository(
      SettingsFragment instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectFormatter(SettingsFragment instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectNavigationService(
      SettingsFragment instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
