/*
 * Sets the navigationService field of a DogListView.DogListAdapter from a provider given at
 * construction. injectMembers rejects a null adapter and then takes one value from the provider on
 * each call. The static injectNavigationService does the same assignment with a provider passed in
 * directly.
 */
package ee.galrazo.app.android.application.dog;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class DogListView_DogListAdapter_MembersInjector implements MembersInjector<DogListView.DogListAdapter> {
  private final Provider<NavigationService> navigationServiceProvider;

  public DogListView_DogListAdapter_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<DogListView.DogListAdapter> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new DogListView_DogListAdapter_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(DogListView.DogListAdapter instance) {
    // A null adapter is rejected before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectNavigationService(
      DogListView.DogListAdapter instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
