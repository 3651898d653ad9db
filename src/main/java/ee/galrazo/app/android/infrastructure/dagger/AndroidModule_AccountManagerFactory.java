/*
 * Dagger factory that supplies AccountManager by passing the provided Application to
 * AndroidModule.accountManager.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.accounts.AccountManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidModule_AccountManagerFactory implements Factory<AccountManager> {

  private final Provider<Application> applicationProvider;

  public AndroidModule_AccountManagerFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AccountManager get() {
    // A null service throws NullPointerException with this message instead of being injected, and
    // every get() call repeats the lookup.
    return Preconditions.checkNotNull(AndroidModule.accountManager(applicationProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the given provider; no lookup happens until get().
   */
  public static Factory<AccountManager> create(Provider<Application> applicationProvider) {
    return new AndroidModule_AccountManagerFactory(applicationProvider);
  }

  /** Proxies {@link AndroidModule#accountManager(Application)}. */
  public static AccountManager proxyAccountManager(Application application) {
    return AndroidModule.accountManager(application);
  }
}
