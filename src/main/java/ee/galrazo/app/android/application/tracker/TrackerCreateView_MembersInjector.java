/*
 * Fills the five injected service fields of TrackerCreateView from providers. injectMembers asks
 * every provider for a value each time it runs, so whether instances are shared depends on each
 * provider's own scope. The static inject methods each set one field from a given provider, and
 * create is a factory that matches the constructor.
 */
package ee.galrazo.app.android.application.tracker;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class TrackerCreateView_MembersInjector implements MembersInjector<TrackerCreateView> {
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * The providers are only stored here; no value is fetched until injectMembers or a static inject
   * method runs.
   */
  public TrackerCreateView_MembersInjector(Provider<ActivityService> activityServiceProvider,
      Provider<TaskManager> taskManagerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.activityServiceProvider = activityServiceProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<TrackerCreateView> create(
      Provider<ActivityService> activityServiceProvider,
      Provider<TaskManager> taskManagerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new TrackerCreateView_MembersInjector(activityServiceProvider, taskManagerProvider,
        userRepositoryProvider, trackerRepositoryProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(TrackerCreateView instance) {
    // A null target fails at once with a clear message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are written directly, which works because they are package-private and this class
    // is in the same package as the view.
    instance.activityService = activityServiceProvider.get();
    instance.taskManager = taskManagerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.trackerRepository = trackerRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Sets a single field, so a caller can supply one dependency without building a whole injector.
   */
  public static void injectActivityService(TrackerCreateView instance,
      Provider<ActivityService> activityServiceProvider) {
    instance.activityService = activityServiceProvider.get();
  }

  public static void injectTaskManager(TrackerCreateView instance,
      Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectUserRepository(TrackerCreateView instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectTrackerRepository(TrackerCreateView instance,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    instance.trackerRepository = trackerRepositoryProvider.get();
  }

  public static void injectNavigationService(TrackerCreateView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
