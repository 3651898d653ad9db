/*
 * Fills the navigationService field of a DogCreateScreenView from a Provider. injectMembers
 * rejects a null instance first. The static injectNavigationService makes the same assignment
 * without that check.
 */
package ee.galrazo.app.android.application.dog;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class DogCreateScreenView_MembersInjector implements MembersInjector<DogCreateScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  public DogCreateScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    // The provider is only stored here; get is called once per injection.
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<DogCreateScreenView> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new DogCreateScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(DogCreateScreenView instance) {
    if (instance == null) {
      // Fails before the provider is touched, so no service is created for a null target.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectNavigationService(DogCreateScreenView instance,
      Provider<NavigationService> navigationServiceProvider) {
    // Calls get again on every use, so whether the same service comes back depends on the
    // provider.
    instance.navigationService = navigationServiceProvider.get();
  }
}
