/*
 * Supplies a TargetMapUtils.Factory to the Dagger graph. It keeps providers for a LocationService,
 * a HuntLocationRepository and a TargetRepository, and on each get call resolves all three and
 * passes them to ApplicationModule.targetMapUtilsFactory. The outer class is a Dagger Factory
 * whose product is itself a separate factory type.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.application.map.TargetMapUtils;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.TargetRepository;

import javax.inject.Provider;

public final class ApplicationModule_TargetMapUtilsFactoryFactory
    implements Factory<TargetMapUtils.Factory> {
  /**
   * The three providers are stored unchanged and none is resolved until get runs, so constructing
   * this class builds none of the dependencies.
   */
  private final Provider<LocationService> locationServiceProvider;

  private final Provider<HuntLocationRepository> huntLocationRepositoryProvider;

  private final Provider<TargetRepository> targetRepositoryProvider;

  public ApplicationModule_TargetMapUtilsFactoryFactory(
      Provider<LocationService> locationServiceProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<TargetRepository> targetRepositoryProvider) {
    this.locationServiceProvider = locationServiceProvider;
    this.huntLocationRepositoryProvider = huntLocationRepositoryProvider;
    this.targetRepositoryProvider = targetRepositoryProvider;
  }

  @Override
  public TargetMapUtils.Factory get() {
    // Arguments resolve left to right (location service, hunt location repository, target
    // repository), and a null result from the module method becomes a NullPointerException.
    return Preconditions.checkNotNull(
        ApplicationModule.targetMapUtilsFactory(
            locationServiceProvider.get(),
            huntLocationRepositoryProvider.get(),
            targetRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TargetMapUtils.Factory> create(
      Provider<LocationService> locationServiceProvider,
      Provider<HuntLocationRepository> huntLocationRepositoryProvider,
      Provider<TargetRepository> targetRepositoryProvider) {
    return new ApplicationModule_TargetMapUtilsFactoryFactory(
        locationServiceProvider, huntLocationRepositoryProvider, targetRepositoryProvider);
  }

  /** Proxies {@link ApplicationModule#targetMapUtilsFactory(LocationService,HuntLocationRepository,TargetRepository)}. */
  public static TargetMapUtils.Factory proxyTargetMapUtilsFactory(
      LocationService locationService,
      HuntLocationRepository huntLocationRepository,
      TargetRepository targetRepository) {
    // For code that already holds the three dependencies; unlike get it performs no null check.
    return ApplicationModule.targetMapUtilsFactory(
        locationService, huntLocationRepository, targetRepository);
  }
}
