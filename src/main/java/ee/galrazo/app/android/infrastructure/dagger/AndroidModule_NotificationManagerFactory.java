/*
 * Dagger factory for NotificationManager: each get() fetches the Application from its provider and
 * asks AndroidModule.notificationManager for the service.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_NotificationManagerFactory implements Factory<NotificationManager> {

  private final Provider<Application> applicationProvider;

  public AndroidModule_NotificationManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationManager get() {
    // checkNotNull turns a null service into an immediate NullPointerException with this message,
    // so no consumer receives a null NotificationManager.
    return Preconditions.checkNotNull(AndroidModule.notificationManager(applicationProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that only stores the provider; the service is not looked up until get() is
   * called.
   */
  public static Factory<NotificationManager> create(Provider<Application> applicationProvider) {
    return new AndroidModule_NotificationManagerFactory(applicationProvider);
  }

  /** Proxies {@link AndroidModule#notificationManager(Application)}. */
  public static NotificationManager proxyNotificationManager(Application application) {
    return AndroidModule.notificationManager(application);
  }
}
