/*
 * Exposes the module's field-held ActivityService to the component by calling the non-static
 * provider on the module instance it holds. Every get() returns the same service object and
 * rejects null.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.interfaces.ActivityService;

public final class ApplicationModule_ActivityServiceFactory implements Factory<ActivityService> {
  /**
   * Holds the module instance because the provider method it calls is not static.
   */
  private final ApplicationModule module;

  public ApplicationModule_ActivityServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ActivityService get() {
    ActivityService provided = module.activityService();
    // Cannot fail in practice: the module's constructor always sets the field to a new
    // ActivityService.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityService> create(ApplicationModule module) {
    return new ApplicationModule_ActivityServiceFactory(module);
  }

  public static ActivityService proxyActivityService(ApplicationModule module) {
    return module.activityService();
  }
}
