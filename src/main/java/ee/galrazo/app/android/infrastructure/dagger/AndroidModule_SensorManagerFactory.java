/*
 * Supplies SensorManager to the graph by running AndroidModule.sensorManager on the Application
 * obtained from the provider.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;
import android.hardware.SensorManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_SensorManagerFactory implements Factory<SensorManager> {

  private final Provider<Application> applicationProvider;

  public AndroidModule_SensorManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SensorManager get() {
    // No caching: every get() repeats the system-service lookup, and a null result throws instead
    // of being injected.
    return Preconditions.checkNotNull(AndroidModule.sensorManager(applicationProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a factory bound to the given provider; creating it does no lookup.
   */
  public static Factory<SensorManager> create(Provider<Application> applicationProvider) {
    return new AndroidModule_SensorManagerFactory(applicationProvider);
  }

  /** Proxies {@link AndroidModule#sensorManager(Application)}. */
  public static SensorManager proxySensorManager(Application application) {
    return AndroidModule.sensorManager(application);
  }
}
