/*
 * Supplies a UserRepository to the Dagger graph from six dependencies: the Application, a
 * Retrofit, an AccountManager, an account type string, DeviceSettings and a Formatter. The
 * constructor and create only store the providers. On each get call the providers are resolved and
 * passed to ApplicationModule.userRepository, whose result is rejected if null;
 * proxyUserRepository makes the same call with caller-supplied values and no null check.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.accounts.AccountManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_UserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * A Provider<String>, the same type as the base URL provider taken by the Retrofit factory in
   * this package; the constructor matches them only by position, so swapping the two would still
   * compile.
   */
  private final Provider<String> accountTypeProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<Formatter> formatterProvider;

  public ApplicationModule_UserRepositoryFactory(
      Provider<Application> applicationProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<String> accountTypeProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<Formatter> formatterProvider) {
    this.applicationProvider = applicationProvider;
    this.retrofitProvider = retrofitProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountTypeProvider = accountTypeProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.formatterProvider = formatterProvider;
  }

  @Override
  public UserRepository get() {
    // Arguments resolve in parameter order, so the Application and Retrofit providers run before
    // the AccountManager, account type, DeviceSettings and Formatter ones; an exception from any
    // provider aborts the rest.
    return Preconditions.checkNotNull(
        ApplicationModule.userRepository(
            applicationProvider.get(),
            retrofitProvider.get(),
            accountManagerProvider.get(),
            accountTypeProvider.get(),
            deviceSettingsProvider.get(),
            formatterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRepository> create(
      Provider<Application> applicationProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<String> accountTypeProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<Formatter> formatterProvider) {
    return new ApplicationModule_UserRepositoryFactory(
        applicationProvider,
        retrofitProvider,
        accountManagerProvider,
        accountTypeProvider,
        deviceSettingsProvider,
        formatterProvider);
  }

  /** Proxies {@link ApplicationModule#userRepository(Application,Retrofit,AccountManager,String,DeviceSettings,Formatter)}. */
  public static UserRepository proxyUserRepository(
      Application application,
      Retrofit retrofit,
      AccountManager accountManager,
      String accountType,
      DeviceSettings deviceSettings,
      Formatter formatter) {
    return ApplicationModule.userRepository(
        application, retrofit, accountManager, accountType, deviceSettings, formatter);
  }
}
