/*
 * Fills the navigationService field of a DogInfoScreenView from a Provider. Each injection calls
 * get() anew, so whether instances are shared depends on the provider.
 */
package ee.galrazo.app.android.application.dog;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;

import javax.inject.Provider;

public final class DogInfoScreenView_MembersInjector
    implements MembersInjector<DogInfoScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  public DogInfoScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<DogInfoScreenView> create(Provider<NavigationService> navigationServiceProvider) {
    return new DogInfoScreenView_MembersInjector(navigationServiceProvider);
  }

  @Override
  public void injectMembers(DogInfoScreenView instance) {
    // A null instance fails at once with a clear NullPointerException instead of failing on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
  }

  /**
   * Static form for injecting this one field directly; unlike injectMembers it has no explicit
   * null check.
   */
  public static void injectNavigationService(DogInfoScreenView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }
}
