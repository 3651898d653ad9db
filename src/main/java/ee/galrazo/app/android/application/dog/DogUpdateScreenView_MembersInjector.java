/*
 * Sets the injected NavigationService field of a DogUpdateScreenView from a Provider. The provider
 * is asked again on every call, so whether views share one instance depends on the provider's
 * scope.
 */
package ee.galrazo.app.android.application.dog;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class DogUpdateScreenView_MembersInjector implements MembersInjector<DogUpdateScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  public DogUpdateScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<DogUpdateScreenView> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new DogUpdateScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(DogUpdateScreenView instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * This one-field variant has no null check; a null instance fails on the assignment with
   * NullPointerException.
   */
  public static void injectNavigationService(
      DogUpdateScreenView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
