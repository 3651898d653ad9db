/*
 * Fills the three injected fields of a UserUpdateView (task manager, user repository and
 * navigation service) from providers handed in at construction. A caller builds the injector
 * through create or the constructor, then calls injectMembers once per view. The static inject
 * methods set a single field from a provider passed with each call. Each assignment writes the
 * field directly, so those fields must not be private in UserUpdateView.
 */
package ee.galrazo.app.android.application.user;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

/**
 * Holds one provider per injected field and asks each for a value only when injecting.
 */
public final class UserUpdateView_MembersInjector implements MembersInjector<UserUpdateView> {
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public UserUpdateView_MembersInjector(Provider<TaskManager> taskManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<UserUpdateView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new UserUpdateView_MembersInjector(taskManagerProvider, userRepositoryProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(UserUpdateView instance) {
    // A null view fails at once with NullPointerException, before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider returns at this moment, and the three are set in a
    // fixed order.
    instance.taskManager = taskManagerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * These setters take the provider on each call and, unlike injectMembers, do not check the view
   * for null.
   */
  public static void injectTaskManager(UserUpdateView instance,
      Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectUserRepository(UserUpdateView instance,
      Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectNavigationService(UserUpdateView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
