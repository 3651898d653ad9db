/*
 * Fills UserView's two injected fields, the user repository and the formatter, from providers.
 * injectMembers sets both in one call, and the static methods set one each. They assign
 * package-private fields directly, so this class must share the view's package.
 */
package ee.galrazo.app.android.application.user;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

public final class UserView_MembersInjector implements MembersInjector<UserView> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<Formatter> formatterProvider;

  public UserView_MembersInjector(
      Provider<UserRepository> userRepositoryProvider, Provider<Formatter> formatterProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<UserView> create(
      Provider<UserRepository> userRepositoryProvider, Provider<Formatter> formatterProvider) {
    return new UserView_MembersInjector(userRepositoryProvider, formatterProvider);
  }

  @Override
  public void injectMembers(UserView instance) {
    // A null instance throws NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRepository = userRepositoryProvider.get();
    instance.formatter = formatterProvider.get();
  }

  /**
   * Each call to get() happens at assignment time, so this field reflects what the provider
   * returns right then.
   */
  public static void injectUserRepository(
      UserView instance, Provider<UserRepository> userRepositoryProvider) {
    instance.userRepository = userRepositoryProvider.get();
  }

  public static void injectFormatter(UserView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }
}
