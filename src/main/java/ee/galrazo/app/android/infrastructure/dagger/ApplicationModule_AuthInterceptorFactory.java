/*
 * Builds the auth interceptor that joins the OkHttp client's interceptor set. Each get() takes an
 * AccountManager and the account-type string from their providers, passes them to
 * ApplicationModule.authInterceptor and rejects a null result.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.accounts.AccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApplicationModule_AuthInterceptorFactory implements Factory<Interceptor> {
  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<String> accountTypeProvider;

  public ApplicationModule_AuthInterceptorFactory(Provider<AccountManager> accountManagerProvider,
      Provider<String> accountTypeProvider) {
    this.accountManagerProvider = accountManagerProvider;
    this.accountTypeProvider = accountTypeProvider;
  }

  @Override
  public Interceptor get() {
    // The AccountManager is resolved first and the account type second, matching the parameter
    // order of the module method.
    Interceptor provided = ApplicationModule.authInterceptor(accountManagerProvider.get(), accountTypeProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(Provider<AccountManager> accountManagerProvider,
      Provider<String> accountTypeProvider) {
    return new ApplicationModule_AuthInterceptorFactory(accountManagerProvider, accountTypeProvider);
  }

  /**
   * Builds the interceptor from values the caller already has, with no null check.
   */
  public static Interceptor proxyAuthInterceptor(AccountManager accountManager, String accountType) {
    return ApplicationModule.authInterceptor(accountManager, accountType);
  }
}
