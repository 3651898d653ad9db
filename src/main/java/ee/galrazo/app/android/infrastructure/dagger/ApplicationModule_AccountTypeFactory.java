/*
 * Supplies the @AccountType string to the component. Each get() takes the Application from its
 * provider, calls ApplicationModule.accountType with it and rejects a null result. get() caches
 * nothing itself.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_AccountTypeFactory implements Factory<String> {
  /**
   * Read on every get() call, not at construction.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationModule_AccountTypeFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public String get() {
    String provided = ApplicationModule.accountType(applicationProvider.get());
    // A null from the module method becomes a NullPointerException with this message, because that
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(Provider<Application> applicationProvider) {
    return new ApplicationModule_AccountTypeFactory(applicationProvider);
  }

  /**
   * Calls the module method directly, without the null check that get() performs.
   */
  public static String proxyAccountType(Application application) {
    return ApplicationModule.accountType(application);
  }
}
