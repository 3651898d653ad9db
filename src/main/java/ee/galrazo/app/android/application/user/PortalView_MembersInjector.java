/*
 * Fills the taskManager, userRepository and navigationService fields of a PortalView from Dagger
 * providers. The providers are stored by the constructor or by create. injectMembers asks each one
 * for a value on every call, in the order task manager, user repository, navigation service. The
 * static setters each assign one field from a provider the caller supplies and need no injector
 * instance.
 */
package ee.galrazo.app.android.application.user;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class PortalView_MembersInjector implements MembersInjector<PortalView> {
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public PortalView_MembersInjector(
      Provider<TaskManager> taskManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<PortalView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new PortalView_MembersInjector(
        taskManagerProvider, userRepositoryProvider, navigationServiceProvider);
  }

  @Override
  public void injectMembers(PortalView instance) {
    // The null check runs before any provider is called, so a null view triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a provider throws, the fields after it stay unassigned while the earlier ones remain set.
    instance.taskManager = taskManagerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Like the other static setters, it does not check the view for null.
   */
  public static void injectTaskManager(
      PortalView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectUserRepository(
      PortalView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectNavigationService(
      PortalView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
