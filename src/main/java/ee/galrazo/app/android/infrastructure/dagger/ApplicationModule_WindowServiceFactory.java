/*
 * Supplies the WindowService returned by ApplicationModule.windowService, which takes no
 * arguments, through one shared factory instance.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.interfaces.WindowService;

public final class ApplicationModule_WindowServiceFactory implements Factory<WindowService> {
  @Override
  public WindowService get() {
    // A null WindowService makes get throw NullPointerException rather than return it.
    return Preconditions.checkNotNull(
        ApplicationModule.windowService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WindowService> create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link ApplicationModule#windowService()}. */
  public static WindowService proxyWindowService() {
    return ApplicationModule.windowService();
  }

  /**
   * Holder class idiom: INSTANCE is built once, on the first create call.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_WindowServiceFactory INSTANCE =
        new ApplicationModule_WindowServiceFactory();
  }
}
