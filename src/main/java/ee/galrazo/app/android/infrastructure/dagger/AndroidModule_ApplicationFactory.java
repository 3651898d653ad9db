/*
 * Factory that returns the Application held by one specific AndroidModule instance.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ApplicationFactory implements Factory<Application> {

  /**
   * Needed because application() is an instance method, unlike the module's static service
   * providers.
   */
  private final AndroidModule module;

  public AndroidModule_ApplicationFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Guards against a module built with a null Application: get() throws instead of handing null
    // to consumers.
    return Preconditions.checkNotNull(module.application(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AndroidModule module) {
    return new AndroidModule_ApplicationFactory(module);
  }

  /** Proxies {@link AndroidModule#application()}. */
  public static Application proxyApplication(AndroidModule instance) {
    return instance.application();
  }
}
