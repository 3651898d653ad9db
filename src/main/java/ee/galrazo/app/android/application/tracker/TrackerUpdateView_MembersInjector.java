/*
 * Fills the three injected fields of a TrackerUpdateView (navigationService, taskManager,
 * trackerRepository) from Providers. injectMembers sets all three after a null check, while each
 * static injectX method sets one field without that check. Each assignment calls get on its
 * provider at that moment, so which instance arrives depends on the provider's scoping.
 */
package ee.galrazo.app.android.application.tracker;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class TrackerUpdateView_MembersInjector implements MembersInjector<TrackerUpdateView> {
  /**
   * Providers are held instead of values, so each injection asks them again.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  public TrackerUpdateView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
  }

  public static MembersInjector<TrackerUpdateView> create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    return new TrackerUpdateView_MembersInjector(navigationServiceProvider, taskManagerProvider, trackerRepositoryProvider);
  }

  @Override
  public void injectMembers(TrackerUpdateView instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
    instance.taskManager = taskManagerProvider.get();
    instance.trackerRepository = trackerRepositoryProvider.get();
  }

  /**
   * With a null instance, provider.get() still runs before the field write throws
   * NullPointerException; the same holds for the two methods below.
   */
  public static void injectNavigationService(TrackerUpdateView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectTaskManager(TrackerUpdateView instance,
      Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectTrackerRepository(TrackerUpdateView instance,
      Provider<TrackerRepository> trackerRepositoryProvider) {
    instance.trackerRepository = trackerRepositoryProvider.get();
  }
}
