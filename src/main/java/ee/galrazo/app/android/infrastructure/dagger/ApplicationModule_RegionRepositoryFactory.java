/*
 * Supplies a RegionRepository to the Dagger graph by fetching a TelephonyManager from its provider
 * and passing it to ApplicationModule.regionRepository, rejecting a null result.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.model.RegionRepository;

import javax.inject.Provider;

public final class ApplicationModule_RegionRepositoryFactory implements Factory<RegionRepository> {
  /**
   * Resolved afresh on every get call; this class stores no TelephonyManager of its own.
   */
  private final Provider<TelephonyManager> telephonyManagerProvider;

  public ApplicationModule_RegionRepositoryFactory(
      Provider<TelephonyManager> telephonyManagerProvider) {
    this.telephonyManagerProvider = telephonyManagerProvider;
  }

  @Override
  public RegionRepository get() {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null, so get never hands back null.
    return Preconditions.checkNotNull(
        ApplicationModule.regionRepository(telephonyManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RegionRepository> create(
      Provider<TelephonyManager> telephonyManagerProvider) {
    return new ApplicationModule_RegionRepositoryFactory(telephonyManagerProvider);
  }

  /** Proxies {@link ApplicationModule#regionRepository(TelephonyManager)}. */
  public static RegionRepository proxyRegionRepository(TelephonyManager telephonyManager) {
    return ApplicationModule.regionRepository(telephonyManager);
  }
}
