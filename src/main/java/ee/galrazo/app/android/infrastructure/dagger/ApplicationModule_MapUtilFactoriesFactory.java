/*
 * Supplies a List of MapUtils.Factory from four factory providers: business, place, hunt location
 * and target. On each get call the providers are read in that order and passed to the static
 * ApplicationModule.mapUtilFactories method. How the list is built from the four values is decided
 * inside mapUtilFactories, not here, including its order and whether it can be modified.
 * Construction stores providers only, and the static proxy skips the null check that get applies.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.application.map.BusinessMapUtils;
import ee.galrazo.app.android.application.map.HuntLocationMapUtils;
import ee.galrazo.app.android.application.map.MapUtils;
import ee.galrazo.app.android.application.map.PlaceMapUtils;
import ee.galrazo.app.android.application.map.TargetMapUtils;

import java.util.List;

import javax.inject.Provider;

public final class ApplicationModule_MapUtilFactoriesFactory
    implements Factory<List<MapUtils.Factory>> {
  private final Provider<BusinessMapUtils.Factory> businessMapUtilsFactoryProvider;

  private final Provider<PlaceMapUtils.Factory> placeMapUtilsFactoryProvider;

  /**
   * This provider yields the same HuntLocationMapUtils.Factory type that the hunt location factory
   * in this package supplies.
   */
  private final Provider<HuntLocationMapUtils.Factory> huntLocationMapUtilsFactoryProvider;

  private final Provider<TargetMapUtils.Factory> targetMapUtilsFactoryProvider;

  public ApplicationModule_MapUtilFactoriesFactory(
      Provider<BusinessMapUtils.Factory> businessMapUtilsFactoryProvider,
      Provider<PlaceMapUtils.Factory> placeMapUtilsFactoryProvider,
      Provider<HuntLocationMapUtils.Factory> huntLocationMapUtilsFactoryProvider,
      Provider<TargetMapUtils.Factory> targetMapUtilsFactoryProvider) {
    this.businessMapUtilsFactoryProvider = businessMapUtilsFactoryProvider;
    this.placeMapUtilsFactoryProvider = placeMapUtilsFactoryProvider;
    this.huntLocationMapUtilsFactoryProvider = huntLocationMapUtilsFactoryProvider;
    this.targetMapUtilsFactoryProvider = targetMapUtilsFactoryProvider;
  }

  @Override
  public List<MapUtils.Factory> get() {
    // All four providers are read before the module method runs. A null list is turned into a
    // NullPointerException with the message below, but an empty list passes through, because only
    // null is checked.
    return Preconditions.checkNotNull(
        ApplicationModule.mapUtilFactories(
            businessMapUtilsFactoryProvider.get(),
            placeMapUtilsFactoryProvider.get(),
            huntLocationMapUtilsFactoryProvider.get(),
            targetMapUtilsFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call returns a new factory bound to the four providers.
   */
  public static Factory<List<MapUtils.Factory>> create(
      Provider<BusinessMapUtils.Factory> businessMapUtilsFactoryProvider,
      Provider<PlaceMapUtils.Factory> placeMapUtilsFactoryProvider,
      Provider<HuntLocationMapUtils.Factory> huntLocationMapUtilsFactoryProvider,
      Provider<TargetMapUtils.Factory> targetMapUtilsFactoryProvider) {
    return new ApplicationModule_MapUtilFactoriesFactory(
        businessMapUtilsFactoryProvider,
        placeMapUtilsFactoryProvider,
        huntLocationMapUtilsFactoryProvider,
        targetMapUtilsFactoryProvider);
  }

  /**
   * Passes caller-held factories straight to mapUtilFactories, without the null check that get
   * applies.
   */
  public static List<MapUtils.Factory> proxyMapUtilFactories(
      BusinessMapUtils.Factory businessMapUtilsFactory,
      PlaceMapUtils.Factory placeMapUtilsFactory,
      HuntLocationMapUtils.Factory huntLocationMapUtilsFactory,
      TargetMapUtils.Factory targetMapUtilsFactory) {
    return ApplicationModule.mapUtilFactories(
        businessMapUtilsFactory,
        placeMapUtilsFactory,
        huntLocationMapUtilsFactory,
        targetMapUtilsFactory);
  }
}
