/*
 * Copies dependencies from five Providers into the package-visible fields of a GeoFenceListView.
 * The instance method injectMembers fills all five fields in one pass. Each static inject method
 * sets a single field and can be called without building an injector. The providers are kept from
 * construction onward and get() is called again on every injection. Whether a field receives a
 * shared or a fresh object is therefore decided by the provider, not here.
 */
package ee.galrazo.app.android.application.geofence;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HLGeoFenceRepository;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

/**
 * Immutable after construction, so one injector can fill any number of GeoFenceListView instances.
 */
public final class GeoFenceListView_MembersInjector implements MembersInjector<GeoFenceListView> {
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<HLGeoFenceRepository> hlGeoFenceRepositoryProvider;

  /**
   * Providers are only stored here and get() is not called, so nothing is resolved until injection
   * runs.
   */
  public GeoFenceListView_MembersInjector(
      Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<HLGeoFenceRepository> hlGeoFenceRepositoryProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.hlGeoFenceRepositoryProvider = hlGeoFenceRepositoryProvider;
  }

  /**
   * Same as calling the constructor with the same five providers.
   */
  public static MembersInjector<GeoFenceListView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<HLGeoFenceRepository> hlGeoFenceRepositoryProvider) {
    return new GeoFenceListView_MembersInjector(taskManagerProvider, trackerRepositoryProvider, formatterProvider, navigationServiceProvider, hlGeoFenceRepositoryProvider);
  }

  @Override
  public void injectMembers(GeoFenceListView instance) {
    // A null target fails here with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If a provider's get() throws, the fields before it
    // are already set and the later ones keep their old values.
    instance.taskManager = taskManagerProvider.get();
    instance.trackerRepository = trackerRepositoryProvider.get();
    instance.formatter = formatterProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.hlGeoFenceRepository = hlGeoFenceRepositoryProvider.get();
  }

  /**
   * The static setters have no null check, so a null instance or provider fails with a plain
   * NullPointerException at the assignment.
   */
  public static void injectTaskManager(GeoFenceListView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectTrackerRepository(GeoFenceListView instance,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    instance.trackerRepository = trackerRepositoryProvider.get();
  }

  public static void injectFormatter(GeoFenceListView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectNavigationService(GeoFenceListView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectHlGeoFenceRepository(GeoFenceListView instance,
      Provider<HLGeoFenceRepository> hlGeoFenceRepositoryProvider) {
    instance.hlGeoFenceRepository = hlGeoFenceRepositoryProvider.get();
  }
}
