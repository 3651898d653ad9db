/*
 * Supplies a HuntRepository from seven providers: Retrofit, user repository, device settings,
 * Application, Gson, chat repository and analytics service. On each get call they are read and
 * their values passed, in that order, to the static ApplicationModule.huntRepository method.
 * Construction only stores the providers, so none of these dependencies is resolved until get
 * runs. The result is checked for null before it is returned, whereas the static proxy method
 * passes values straight through without that check.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.model.ChatRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.UserRepository;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApplicationModule_HuntRepositoryFactory implements Factory<HuntRepository> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ChatRepository> chatRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ApplicationModule_HuntRepositoryFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    // Assignment order matches parameter order. The constructor checks none of the providers for
    // null, so a missing one surfaces as a NullPointerException at the first get.
    this.retrofitProvider = retrofitProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public HuntRepository get() {
    // All seven provider reads happen before the module call, and a provider that throws stops
    // huntRepository from running. A null result is rejected with the message below.
    return Preconditions.checkNotNull(
        ApplicationModule.huntRepository(
            retrofitProvider.get(),
            userRepositoryProvider.get(),
            deviceSettingsProvider.get(),
            applicationProvider.get(),
            gsonProvider.get(),
            chatRepositoryProvider.get(),
            analyticsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on every call, holding the seven providers in the order the constructor
   * expects.
   */
  public static Factory<HuntRepository> create(
      Provider<Retrofit> retrofitProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<Application> applicationProvider,
      Provider<Gson> gsonProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ApplicationModule_HuntRepositoryFactory(
        retrofitProvider,
        userRepositoryProvider,
        deviceSettingsProvider,
        applicationProvider,
        gsonProvider,
        chatRepositoryProvider,
        analyticsServiceProvider);
  }

  /**
   * Makes the same module call as get, but with caller-supplied values, no provider reads and no
   * null check.
   */
  public static HuntRepository proxyHuntRepository(
      Retrofit retrofit,
      UserRepository userRepository,
      DeviceSettings deviceSettings,
      Application application,
      Gson gson,
      ChatRepository chatRepository,
      AnalyticsService analyticsService) {
    return ApplicationModule.huntRepository(
        retrofit,
        userRepository,
        deviceSettings,
        application,
        gson,
        chatRepository,
        analyticsService);
  }
}
