/*
 * Fills the four injected fields of a TrackerAddView: the task manager, the user and tracker
 * repositories, and the navigation service. Each comes from its own Dagger Provider. injectMembers
 * sets all four in one call, while each static method sets a single field. The view's constructor
 * requests injection before it inflates its layout. The view reads these fields only in its
 * lifecycle and click methods, so the order of the assignments does not affect it.
 */
package ee.galrazo.app.android.application.tracker;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class TrackerAddView_MembersInjector implements MembersInjector<TrackerAddView> {
  /**
   * Providers are kept rather than instances, so each injection fetches values at the moment it
   * runs.
   */
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public TrackerAddView_MembersInjector(Provider<TaskManager> taskManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * A factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<TrackerAddView> create(Provider<TaskManager> taskManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new TrackerAddView_MembersInjector(taskManagerProvider, userRepositoryProvider, trackerRepositoryProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(TrackerAddView instance) {
    // A null target fails with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each get() builds a new object or returns a shared one depends on that provider's
    // scope.
    instance.taskManager = taskManagerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.trackerRepository = trackerRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Each per-field setter asks its provider once and writes a single field, leaving the other
   * three as they were. Unlike injectMembers, it does not check for null.
   */
  public static void injectTaskManager(TrackerAddView instance,
      Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectUserRepository(TrackerAddView instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectTrackerRepository(TrackerAddView instance,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    instance.trackerRepository = trackerRepositoryProvider.get();
  }

  public static void injectNavigationService(TrackerAddView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
