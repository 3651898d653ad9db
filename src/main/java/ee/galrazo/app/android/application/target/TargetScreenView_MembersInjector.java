/*
 * Sets the navigationService and userRepository fields of a TargetScreenView from two Providers,
 * as a Dagger MembersInjector. injectMembers checks for null and reads each provider at call time.
 * The static helpers assign one field each without that check.
 */
package ee.galrazo.app.android.application.target;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class TargetScreenView_MembersInjector implements MembersInjector<TargetScreenView> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public TargetScreenView_MembersInjector(
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<TargetScreenView> create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new TargetScreenView_MembersInjector(navigationServiceProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(TargetScreenView instance) {
    // The null check comes first, so a missing view never receives a partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.navigationService = navigationServiceProvider.get();
    // userRepository has to be set before the view's constructor calls getCurrent, which is why
    // injection runs at the start of that constructor.
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectNavigationService(
      TargetScreenView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectUserRepository(
      TargetScreenView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
