/*
 * Supplies a TaskManager to the Dagger graph, built by ApplicationModule.taskManager from a
 * WindowService pulled from its provider on every get call.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.interfaces.WindowService;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class ApplicationModule_TaskManagerFactory implements Factory<TaskManager> {
  private final Provider<WindowService> windowServiceProvider;

  public ApplicationModule_TaskManagerFactory(Provider<WindowService> windowServiceProvider) {
    this.windowServiceProvider = windowServiceProvider;
  }

  @Override
  public TaskManager get() {
    // A null TaskManager from the module method makes get throw NullPointerException instead of
    // returning it.
    return Preconditions.checkNotNull(
        ApplicationModule.taskManager(windowServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskManager> create(Provider<WindowService> windowServiceProvider) {
    return new ApplicationModule_TaskManagerFactory(windowServiceProvider);
  }

  /** Proxies {@link ApplicationModule#taskManager(WindowService)}. */
  public static TaskManager proxyTaskManager(WindowService windowService) {
    // Bypasses the provider and the null check; the caller supplies the WindowService.
    return ApplicationModule.taskManager(windowService);
  }
}
