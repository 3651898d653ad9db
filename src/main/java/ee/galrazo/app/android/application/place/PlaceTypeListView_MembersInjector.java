/*
 * Sets the TaskManager and PlaceRepository fields of a PlaceTypeListView from their Providers.
 * injectMembers checks for null and then writes both fields, each from a fresh get call. The
 * static per-field methods each write one field and do no null check. The view's constructor
 * reaches this through the application component, so both fields are set before onAttachedToWindow
 * uses them to start or reattach the type load.
 */
package ee.galrazo.app.android.application.place;

import dagger.MembersInjector;

import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class PlaceTypeListView_MembersInjector implements MembersInjector<PlaceTypeListView> {
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  public PlaceTypeListView_MembersInjector(
      Provider<TaskManager> taskManagerProvider,
      Provider<PlaceRepository> placeRepositoryProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
  }

  public static MembersInjector<PlaceTypeListView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<PlaceRepository> placeRepositoryProvider) {
    return new PlaceTypeListView_MembersInjector(taskManagerProvider, placeRepositoryProvider);
  }

  @Override
  public void injectMembers(PlaceTypeListView instance) {
    // A null view throws before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskManager = taskManagerProvider.get();
    instance.placeRepository = placeRepositoryProvider.get();
  }

  /**
   * Writes only the TaskManager field and leaves placeRepository as it was.
   */
  public static void injectTaskManager(PlaceTypeListView instance,
      Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectPlaceRepository(PlaceTypeListView instance,
      Provider<PlaceRepository> placeRepositoryProvider) {
    instance.placeRepository = placeRepositoryProvider.get();
  }
}
