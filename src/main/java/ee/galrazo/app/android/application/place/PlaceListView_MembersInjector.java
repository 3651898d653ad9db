/*
 * Fills the three @Inject fields of a PlaceListView (task manager, place repository and navigation
 * service) by calling get on one Provider per field. injectMembers sets all three after rejecting
 * a null view; each static inject method sets a single field from the provider it is given.
 */
package ee.galrazo.app.android.application.place;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class PlaceListView_MembersInjector implements MembersInjector<PlaceListView> {
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public PlaceListView_MembersInjector(
      Provider<TaskManager> taskManagerProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<PlaceListView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new PlaceListView_MembersInjector(
        taskManagerProvider, placeRepositoryProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(PlaceListView instance) {
    // A null view fails at once with a NullPointerException, before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked at injection time, so the view keeps whatever get returns at that
    // moment.
    instance.taskManager = taskManagerProvider.get();
    instance.placeRepository = placeRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Sets only the task manager and leaves the other two fields as they are.
   */
  public static void injectTaskManager(
      PlaceListView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectPlaceRepository(
      PlaceListView instance, Provider<PlaceRepository> placeRepositoryProvider) {
    instance.placeRepository = placeRepositoryProvider.get();
  }

  public static void injectNavigationService(
      PlaceListView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
