/*
 * Dagger members injector for AuthenticatorService that fills its userRepository field from a
 * Provider.
 */
package ee.galrazo.app.android.infrastructure.android.account;

import dagger.MembersInjector;

import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class AuthenticatorService_MembersInjector implements MembersInjector<AuthenticatorService> {

  private final Provider<UserRepository> userRepositoryProvider;

  public AuthenticatorService_MembersInjector(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<AuthenticatorService> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthenticatorService_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(AuthenticatorService instance) {
    // Rejects null up front, so a bad call fails with a clear message instead of an anonymous
    // NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get() on every injection; whether each call returns a new or a shared repository
    // depends on the provider's scope.
    instance.userRepository = userRepositoryProvider.get();
  }

  /**
   * Static variant taking a caller-supplied provider; unlike injectMembers, it does no null check.
   */
  public static void injectUserRepository(
      AuthenticatorService instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }
}
