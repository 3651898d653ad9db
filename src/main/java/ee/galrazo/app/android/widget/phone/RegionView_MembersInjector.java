/*
 * Sets RegionView's injected fields from two providers: injectMembers fills both, and the static
 * helpers fill one each. Each call asks its provider again, so whether views share an instance
 * depends on the provider.
 */
package ee.galrazo.app.android.widget.phone;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.RegionRepository;

import javax.inject.Provider;

public final class RegionView_MembersInjector implements MembersInjector<RegionView> {

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<Formatter> formatterProvider;

  public RegionView_MembersInjector(
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<Formatter> formatterProvider) {
    // Only the providers are stored; no dependency is fetched until injectMembers or a helper
    // runs.
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<RegionView> create(
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<Formatter> formatterProvider) {
    // Same as the constructor: both keep the providers without calling them.
    return new RegionView_MembersInjector(regionRepositoryProvider, formatterProvider);
  }

  @Override
  public void injectMembers(RegionView instance) {
    // Fails fast on a null target instead of partly injecting.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.regionRepository = regionRepositoryProvider.get();
    instance.formatter = formatterProvider.get();
  }

  /**
   * These static helpers each set a single field, for injecting fields one at a time.
   */
  public static void injectRegionRepository(
      RegionView instance, Provider<RegionRepository> regionRepositoryProvider) {
    instance.regionRepository = regionRepositoryProvider.get();
  }

  public static void injectFormatter(
      RegionView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }
}
