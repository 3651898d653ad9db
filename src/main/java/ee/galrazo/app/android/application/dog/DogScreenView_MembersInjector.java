/*
 * Assigns DogScreenView's navigationService from a provider stored at construction. injectMembers
 * throws NullPointerException for a null view before asking the provider, then takes one value per
 * call. injectNavigationService makes the same assignment from a provider passed in directly.
 */
package ee.galrazo.app.android.application.dog;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class DogScreenView_MembersInjector implements MembersInjector<DogScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  public DogScreenView_MembersInjector(Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<DogScreenView> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new DogScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(DogScreenView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether views share one instance depends on the
    // provider.
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectNavigationService(
      DogScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
