/*
 * Fills the four injected fields of a DogUpdateView, each from its own Provider: TaskManager,
 * UserRepository, NavigationService and DogRepository. injectMembers checks for null and then sets
 * all four in that order. The static methods each set one field, with no null check. A provider is
 * asked again on every call, so whether two views share an instance depends on that provider's
 * scope.
 */
package ee.galrazo.app.android.application.dog;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.DogRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class DogUpdateView_MembersInjector implements MembersInjector<DogUpdateView> {
  /**
   * The providers are kept for the injector's lifetime and queried on every injection, not once.
   */
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DogRepository> dogRepositoryProvider;

  /**
   * Stores the providers as given, without checking for null; a null provider fails only when
   * injection runs.
   */
  public DogUpdateView_MembersInjector(
      Provider<TaskManager> taskManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DogRepository> dogRepositoryProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dogRepositoryProvider = dogRepositoryProvider;
  }

  /**
   * A static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<DogUpdateView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DogRepository> dogRepositoryProvider) {
    return new DogUpdateView_MembersInjector(
        taskManagerProvider,
        userRepositoryProvider,
        navigationServiceProvider,
        dogRepositoryProvider);
  }

  @Override
  public void injectMembers(DogUpdateView instance) {
    // A null target is rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if a provider throws, the fields after it stay unset.
    instance.taskManager = taskManagerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.dogRepository = dogRepositoryProvider.get();
  }

  /**
   * Sets one field only; a null instance raises NullPointerException on the assignment.
   */
  public static void injectTaskManager(
      DogUpdateView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectUserRepository(
      DogUpdateView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectNavigationService(
      DogUpdateView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectDogRepository(
      DogUpdateView instance, Provider<DogRepository> dogRepositoryProvider) {
    instance.dogRepository = dogRepositoryProvider.get();
  }
}
