/*
 * Resolves TelephonyManager for injection by passing the provider's Application into
 * AndroidModule.telephonyManager.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;
import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_TelephonyManagerFactory implements Factory<TelephonyManager> {

  private final Provider<Application> applicationProvider;

  public AndroidModule_TelephonyManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TelephonyManager get() {
    // Throws NullPointerException with this message when the lookup yields null, so consumers can
    // rely on a non-null TelephonyManager.
    return Preconditions.checkNotNull(AndroidModule.telephonyManager(applicationProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only captures the provider; callers get the actual service through get().
   */
  public static Factory<TelephonyManager> create(Provider<Application> applicationProvider) {
    return new AndroidModule_TelephonyManagerFactory(applicationProvider);
  }

  /** Proxies {@link AndroidModule#telephonyManager(Application)}. */
  public static TelephonyManager proxyTelephonyManager(Application application) {
    return AndroidModule.telephonyManager(application);
  }
}
