/*
 * Sets the adapter's only @Inject field, navigationService, from a provider. injectMembers rejects
 * a null instance and then assigns provider.get(). The static injectNavigationService makes the
 * same assignment without the null check.
 */
package ee.galrazo.app.android.application.geofence;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class GeoFenceListView_GeoFenceListAdapter_MembersInjector
    implements MembersInjector<GeoFenceListView.GeoFenceListAdapter> {
  private final Provider<NavigationService> navigationServiceProvider;

  public GeoFenceListView_GeoFenceListAdapter_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<GeoFenceListView.GeoFenceListAdapter> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new GeoFenceListView_GeoFenceListAdapter_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(GeoFenceListView.GeoFenceListAdapter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get runs once per injection, so the adapter keeps the instance returned at that time.
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectNavigationService(
      GeoFenceListView.GeoFenceListAdapter instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
