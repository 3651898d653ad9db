/*
 * Supplies DeviceSettings built by ApplicationModule.deviceSettings from the Application. The
 * Application provider is read on each get(), and nothing is cached here, so the module method
 * runs again on every call. get() turns a null result into a NullPointerException, while
 * proxyDeviceSettings calls the module with an Application already in hand and returns whatever it
 * gives.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.interfaces.DeviceSettings;

import javax.inject.Provider;

public final class ApplicationModule_DeviceSettingsFactory
    implements Factory<DeviceSettings> {
  private final Provider<Application> applicationProvider;

  public ApplicationModule_DeviceSettingsFactory(
      Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceSettings get() {
    return Preconditions.checkNotNull(
        ApplicationModule.deviceSettings(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceSettings> create(
      Provider<Application> applicationProvider) {
    return new ApplicationModule_DeviceSettingsFactory(applicationProvider);
  }

  public static DeviceSettings proxyDeviceSettings(Application application) {
    return ApplicationModule.deviceSettings(application);
  }
}
