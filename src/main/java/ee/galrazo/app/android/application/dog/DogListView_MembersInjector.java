/*
 * Supplies the five injectable fields of DogListView: the task manager, both repositories, the
 * formatter and the navigation service, each from its own provider stored at construction.
 * injectMembers checks the target and then assigns all five, taking one value from each provider
 * per call. The static inject methods set a single field from a provider passed in. DogListView's
 * constructor uses formatter to build its adapter, so these assignments must have run before that
 * point.
 */
package ee.galrazo.app.android.application.dog;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.DogRepository;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class DogListView_MembersInjector implements MembersInjector<DogListView> {
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DogRepository> dogRepositoryProvider;

  /**
   * The constructor only stores the providers; no value is requested until injectMembers or a
   * static inject method runs.
   */
  public DogListView_MembersInjector(
      Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DogRepository> dogRepositoryProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.formatterProvider = formatterProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dogRepositoryProvider = dogRepositoryProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with these providers.
   */
  public static MembersInjector<DogListView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<Formatter> formatterProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DogRepository> dogRepositoryProvider) {
    return new DogListView_MembersInjector(
        taskManagerProvider,
        trackerRepositoryProvider,
        formatterProvider,
        navigationServiceProvider,
        dogRepositoryProvider);
  }

  @Override
  public void injectMembers(DogListView instance) {
    // The null check comes before any provider call, so a null target causes no provider to run.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields assigned above it keep their values and the ones below stay
    // unset.
    instance.taskManager = taskManagerProvider.get();
    instance.trackerRepository = trackerRepositoryProvider.get();
    instance.formatter = formatterProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.dogRepository = dogRepositoryProvider.get();
  }

  public static void injectTaskManager(
      DogListView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectTrackerRepository(
      DogListView instance, Provider<TrackerRepository> trackerRepositoryProvider) {
    instance.trackerRepository = trackerRepositoryProvider.get();
  }

  public static void injectFormatter(DogListView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectNavigationService(
      DogListView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectDogRepository(
      DogListView instance, Provider<DogRepository> dogRepositoryProvider) {
    instance.dogRepository = dogRepositoryProvider.get();
  }
}
