/*
 * Fills the injectable fields of a PlaceUpdateView from six javax.inject providers, either all
 * together through injectMembers or one field at a time through the static helpers. The providers
 * are given once, to the constructor or to create, and kept in final fields. Each injection asks
 * its provider for a value with get(), so whether repeated injections receive the same object
 * depends on how that provider is scoped.
 */
package ee.galrazo.app.android.application.place;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class PlaceUpdateView_MembersInjector implements MembersInjector<PlaceUpdateView> {
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<HuntRepository> huntRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  public PlaceUpdateView_MembersInjector(
      Provider<TaskManager> taskManagerProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.huntRepositoryProvider = huntRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
  }

  /**
   * Passes all six providers straight to the constructor and returns the injector as the
   * MembersInjector interface, so callers are not tied to this concrete class.
   */
  public static MembersInjector<PlaceUpdateView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<HuntRepository> huntRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    return new PlaceUpdateView_MembersInjector(taskManagerProvider, placeRepositoryProvider, huntRepositoryProvider, userRepositoryProvider, navigationServiceProvider, deviceSettingsProvider);
  }

  @Override
  public void injectMembers(PlaceUpdateView instance) {
    // The null check runs before any provider is asked for a value, so a null instance fails
    // without calling get() on any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are assigned in declaration order, with one get() per provider per call. If a
    // get() throws, the fields assigned before it keep their new values and the later ones stay as
    // they were.
    instance.taskManager = taskManagerProvider.get();
    instance.placeRepository = placeRepositoryProvider.get();
    instance.huntRepository = huntRepositoryProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  /**
   * Unlike injectMembers, the static helpers use the provider passed as an argument rather than a
   * stored one and do not check instance first. A null instance fails only at the field write,
   * after get() has already run.
   */
  public static void injectTaskManager(PlaceUpdateView instance,
      Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectPlaceRepository(PlaceUpdateView instance,
      Provider<PlaceRepository> placeRepositoryProvider) {
    instance.placeRepository = placeRepositoryProvider.get();
  }

  public static void injectHuntRepository(PlaceUpdateView instance,
      Provider<HuntRepository> huntRepositoryProvider) {
    instance.huntRepository = huntRepositoryProvider.get();
  }

  public static void injectUserRepository(PlaceUpdateView instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectNavigationService(PlaceUpdateView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectDeviceSettings(PlaceUpdateView instance,
      Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }
}
