/*
 * Sets UserLicenseScreenView's navigationService from a provider. injectMembers checks the
 * instance for null first, and the static helper does not. The provider is read at each injection,
 * not when this object is built.
 */
package ee.galrazo.app.android.application.user;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class UserLicenseScreenView_MembersInjector implements MembersInjector<UserLicenseScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  public UserLicenseScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    // The provider is kept unresolved until injection.
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<UserLicenseScreenView> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new UserLicenseScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(UserLicenseScreenView instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectNavigationService(UserLicenseScreenView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
