/*
 * Fills the five @Inject fields of a TrackerListView from Providers given at construction.
 * injectMembers rejects a null view, then calls get() on each provider once and assigns the
 * result. Each static inject method sets a single field the same way. TrackerListView reads
 * formatter and userRepository right after calling inject on its application component, so those
 * fields must be set by then.
 */
package ee.galrazo.app.android.application.tracker;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class TrackerListView_MembersInjector implements MembersInjector<TrackerListView> {
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * The providers are only stored here. Values are fetched later in injectMembers, so each view
   * receives whatever provider.get() returns at that moment, shared or new according to the
   * provider's scope.
   */
  public TrackerListView_MembersInjector(
      Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<TrackerListView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TrackerListView_MembersInjector(
        taskManagerProvider,
        trackerRepositoryProvider,
        formatterProvider,
        navigationServiceProvider,
        userRepositoryProvider);
  }

  @Override
  public void injectMembers(TrackerListView instance) {
    // Checking up front gives a named message instead of a bare NullPointerException on the first
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() call is independent, so the five fields may come from different provider scopes.
    instance.taskManager = taskManagerProvider.get();
    instance.trackerRepository = trackerRepositoryProvider.get();
    instance.formatter = formatterProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * These static helpers skip the null check, so a null instance throws NullPointerException at
   * the assignment.
   */
  public static void injectTaskManager(
      TrackerListView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectTrackerRepository(
      TrackerListView instance, Provider<TrackerRepository> trackerRepositoryProvider) {
    instance.trackerRepository = trackerRepositoryProvider.get();
  }

  public static void injectFormatter(
      TrackerListView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectNavigationService(
      TrackerListView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectUserRepository(
      TrackerListView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
