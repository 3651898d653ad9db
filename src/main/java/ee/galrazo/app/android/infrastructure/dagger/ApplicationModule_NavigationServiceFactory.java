/*
 * Supplies a NavigationService from the no-argument ApplicationModule.navigationService method,
 * throwing a NullPointerException if that method returns null.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.interfaces.NavigationService;

public final class ApplicationModule_NavigationServiceFactory
    implements Factory<NavigationService> {
  /**
   * No providers are held, so create returns this one shared instance every time. Each get still
   * calls the module method anew.
   */
  private static final ApplicationModule_NavigationServiceFactory INSTANCE =
      new ApplicationModule_NavigationServiceFactory();

  @Override
  public NavigationService get() {
    return Preconditions.checkNotNull(
        ApplicationModule.navigationService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationService> create() {
    return INSTANCE;
  }

  public static NavigationService proxyNavigationService() {
    return ApplicationModule.navigationService();
  }
}
