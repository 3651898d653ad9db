/*
 * Fills the four injected fields of UserVerifyView (activity service, task manager, user
 * repository and navigation service) from providers. injectMembers sets every field in a single
 * call, while each static inject method sets one field from the provider passed to it. Both paths
 * write package-private fields directly, so this class must share the view's package. Each
 * provider's get() is called once per assignment, and the constructor only stores the providers.
 */
package ee.galrazo.app.android.application.user;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class UserVerifyView_MembersInjector implements MembersInjector<UserVerifyView> {
  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public UserVerifyView_MembersInjector(
      Provider<ActivityService> activityServiceProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.activityServiceProvider = activityServiceProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  /**
   * Builds the same injector as the constructor; the argument order must match the constructor's
   * order of activity service, task manager, repository and navigation.
   */
  public static MembersInjector<UserVerifyView> create(
      Provider<ActivityService> activityServiceProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new UserVerifyView_MembersInjector(
        activityServiceProvider, taskManagerProvider, userRepositoryProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(UserVerifyView instance) {
    // A null instance fails fast with NullPointerException, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityService = activityServiceProvider.get();
    instance.taskManager = taskManagerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Sets only the activity service, which gives callers field-by-field injection without touching
   * the other three.
   */
  public static void injectActivityService(
      UserVerifyView instance, Provider<ActivityService> activityServiceProvider) {
    instance.activityService = activityServiceProvider.get();
  }

  public static void injectTaskManager(
      UserVerifyView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectUserRepository(
      UserVerifyView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectNavigationService(
      UserVerifyView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
