/*
 * Sets the four injected fields of a DogCreateView from their Providers. injectMembers rejects a
 * null instance, then assigns taskManager, userRepository, navigationService and dogRepository in
 * that order, calling get once on each provider. Each static inject method assigns one field
 * without the null check.
 */
package ee.galrazo.app.android.application.dog;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.DogRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class DogCreateView_MembersInjector implements MembersInjector<DogCreateView> {
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DogRepository> dogRepositoryProvider;

  /**
   * Providers are only stored here; none of them is called until injection.
   */
  public DogCreateView_MembersInjector(Provider<TaskManager> taskManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DogRepository> dogRepositoryProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dogRepositoryProvider = dogRepositoryProvider;
  }

  public static MembersInjector<DogCreateView> create(
      Provider<TaskManager> taskManagerProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DogRepository> dogRepositoryProvider) {
    // create only wraps the constructor and passes the providers in the same order.
    return new DogCreateView_MembersInjector(taskManagerProvider, userRepositoryProvider,
        navigationServiceProvider, dogRepositoryProvider);
  }

  @Override
  public void injectMembers(DogCreateView instance) {
    if (instance == null) {
      // Thrown before any provider is consulted, so nothing is created for a null target.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider returns at this call; calling again may assign
    // fresh instances.
    instance.taskManager = taskManagerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.dogRepository = dogRepositoryProvider.get();
  }

  public static void injectTaskManager(DogCreateView instance,
      Provider<TaskManager> taskManagerProvider) {
    // No null check here, so a null instance fails with NullPointerException on the assignment
    // itself, after get has already run.
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectUserRepository(DogCreateView instance,
      Provider<UserRepository> userRepositoryProvider) {
    // Same pattern as the other static setters: one get call, one field.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectNavigationService(DogCreateView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectDogRepository(DogCreateView instance,
      Provider<DogRepository> dogRepositoryProvider) {
    // Assigns only dogRepository and leaves the other three fields as they are.
    instance.dogRepository = dogRepositoryProvider.get();
  }
}
