/*
 * Fills the three injected fields of UserVerifyViewCopy (task manager, user repository and
 * navigation service) from providers. injectMembers sets all of them in one call, while each
 * static inject method sets a single field from the provider it is given. Both paths write the
 * view's package-private fields directly, which only works because this class is in the same
 * package. Each provider's get() is called once per assignment.
 */
package ee.galrazo.app.android.application.user;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class UserVerifyViewCopy_MembersInjector implements MembersInjector<UserVerifyViewCopy> {
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Holds the three providers for later use; no provider is queried until injection.
   */
  public UserVerifyViewCopy_MembersInjector(
      Provider<TaskManager> taskManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Builds the same injector as the constructor and takes the providers in the same order.
   */
  public static MembersInjector<UserVerifyViewCopy> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new UserVerifyViewCopy_MembersInjector(
        taskManagerProvider, userRepositoryProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(UserVerifyViewCopy instance) {
    // A null instance fails at once with NullPointerException, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskManager = taskManagerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Sets only the task manager field; the repository and navigation fields stay as they were.
   */
  public static void injectTaskManager(
      UserVerifyViewCopy instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectUserRepository(
      UserVerifyViewCopy instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectNavigationService(
      UserVerifyViewCopy instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
