/*
 * Supplies a BusinessMapUtils.Factory to the injection graph by delegating to
 * ApplicationModule.businessMapUtilsFactory. The constructor only stores the five providers, so
 * building this object resolves nothing. get() pulls one value from each provider, passes them to
 * the module method and rejects a null result. proxyBusinessMapUtilsFactory makes the same module
 * call with values the caller already holds.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.application.map.BusinessMapUtils;
import ee.galrazo.app.android.interfaces.AnalyticsService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class ApplicationModule_BusinessMapUtilsFactoryFactory
    implements Factory<BusinessMapUtils.Factory> {
  /**
   * Providers are held rather than values so that each dependency is resolved only when get()
   * needs it.
   */
  private final Provider<Formatter> formatterProvider;

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<PlaceRepository> placeRepositoryProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ApplicationModule_BusinessMapUtilsFactoryFactory(
      Provider<Formatter> formatterProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.formatterProvider = formatterProvider;
    this.taskManagerProvider = taskManagerProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.placeRepositoryProvider = placeRepositoryProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in this order: formatter,
   * task manager, device settings, place repository, analytics. Nothing is cached here, so every
   * call runs the module method again. A null from the module method makes checkNotNull throw a
   * NullPointerException carrying the message below.
   */
  @Override
  public BusinessMapUtils.Factory get() {
    return Preconditions.checkNotNull(
        ApplicationModule.businessMapUtilsFactory(
            formatterProvider.get(),
            taskManagerProvider.get(),
            deviceSettingsProvider.get(),
            placeRepositoryProvider.get(),
            analyticsServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor; each call returns a new wrapper around the
   * given providers.
   */
  public static Factory<BusinessMapUtils.Factory> create(
      Provider<Formatter> formatterProvider,
      Provider<TaskManager> taskManagerProvider,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<PlaceRepository> placeRepositoryProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ApplicationModule_BusinessMapUtilsFactoryFactory(
        formatterProvider,
        taskManagerProvider,
        deviceSettingsProvider,
        placeRepositoryProvider,
        analyticsServiceProvider);
  }

  /**
   * Calls the module method directly with ready values; unlike get(), it returns the result
   * without a null check.
   */
  public static BusinessMapUtils.Factory proxyBusinessMapUtilsFactory(
      Formatter formatter,
      TaskManager taskManager,
      DeviceSettings deviceSettings,
      PlaceRepository placeRepository,
      AnalyticsService analyticsService) {
    return ApplicationModule.businessMapUtilsFactory(
        formatter, taskManager, deviceSettings, placeRepository, analyticsService);
  }
}
