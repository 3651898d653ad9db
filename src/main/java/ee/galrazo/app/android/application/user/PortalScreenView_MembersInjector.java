/*
 * Fills the navigationService and userRepository fields of a PortalScreenView from Dagger
 * providers, asking each provider for a value on every injectMembers call. The static setters each
 * assign one field from a provider the caller supplies, without needing an injector instance.
 */
package ee.galrazo.app.android.application.user;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class PortalScreenView_MembersInjector implements MembersInjector<PortalScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PortalScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Does the same as the constructor but is typed as the MembersInjector interface.
   */
  public static MembersInjector<PortalScreenView> create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PortalScreenView_MembersInjector(navigationServiceProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(PortalScreenView instance) {
    // A null view is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If this provider throws, userRepository is left unset.
    instance.navigationService = navigationServiceProvider.get();
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectNavigationService(
      PortalScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectUserRepository(
      PortalScreenView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
