/*
 * Assembles an HLGeoFenceRepository through ApplicationModule.hlGeoFenceRepository from six
 * dependencies: the Application, a Retrofit client, DeviceSettings, the TrackerRepository, the
 * DatabaseHelper and the UserRepository. The constructor stores one provider per dependency and
 * resolves none of them. get() reads every provider, calls the module and rejects a null result.
 * No instance is cached here, so each get() returns whatever the module builds on that call, and
 * proxyHlGeoFenceRepository serves callers that already hold all six values.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.HLGeoFenceRepository;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_HlGeoFenceRepositoryFactory
    implements Factory<HLGeoFenceRepository> {
  /**
   * Each field is a provider, so these dependencies, including the other two repositories, are
   * built only when get() asks for them.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<TrackerRepository> trackerRepositoryProvider;

  private final Provider<DatabaseHelper> dataBaseHelperProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ApplicationModule_HlGeoFenceRepositoryFactory(
      Provider<Application> applicationProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<DatabaseHelper> dataBaseHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.retrofitProvider = retrofitProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.trackerRepositoryProvider = trackerRepositoryProvider;
    this.dataBaseHelperProvider = dataBaseHelperProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so the providers are read in field order, with the
   * Application first and the UserRepository last. checkNotNull throws a NullPointerException with
   * the message below if the module returns null.
   */
  @Override
  public HLGeoFenceRepository get() {
    return Preconditions.checkNotNull(
        ApplicationModule.hlGeoFenceRepository(
            applicationProvider.get(),
            retrofitProvider.get(),
            deviceSettingsProvider.get(),
            trackerRepositoryProvider.get(),
            dataBaseHelperProvider.get(),
            userRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor; the parameter order matches both the constructor and the
   * module method.
   */
  public static Factory<HLGeoFenceRepository> create(
      Provider<Application> applicationProvider,
      Provider<Retrofit> retrofitProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<TrackerRepository> trackerRepositoryProvider,
      Provider<DatabaseHelper> dataBaseHelperProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ApplicationModule_HlGeoFenceRepositoryFactory(
        applicationProvider,
        retrofitProvider,
        deviceSettingsProvider,
        trackerRepositoryProvider,
        dataBaseHelperProvider,
        userRepositoryProvider);
  }

  /**
   * Calls the module directly with values already in hand and returns its result without the null
   * check.
   */
  public static HLGeoFenceRepository proxyHlGeoFenceRepository(
      Application application,
      Retrofit retrofit,
      DeviceSettings deviceSettings,
      TrackerRepository trackerRepository,
      DatabaseHelper dataBaseHelper,
      UserRepository userRepository) {
    return ApplicationModule.hlGeoFenceRepository(
        application,
        retrofit,
        deviceSettings,
        trackerRepository,
        dataBaseHelper,
        userRepository);
  }
}
