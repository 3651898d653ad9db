/*
 * Fills TeamListView's five injected fields from their Providers. injectMembers rejects a null
 * view, then sets all five fields in one pass, asking each provider once per call. The static
 * inject methods each set one field and do no null check. TeamListView needs formatter and
 * deviceSettings set before its constructor builds the adapter.
 */
package ee.galrazo.app.android.application.team;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.TeamRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class TeamListView_MembersInjector implements MembersInjector<TeamListView> {
  /**
   * Providers are stored rather than values, so each injection obtains the values from them at
   * that moment. Whether those are new objects depends on the provider.
   */
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  public TeamListView_MembersInjector(
      Provider<TaskManager> taskManagerProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<Formatter> formatterProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.formatterProvider = formatterProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order as the
   * fields are set.
   */
  public static MembersInjector<TeamListView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<TeamRepository> teamRepositoryProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<Formatter> formatterProvider,
      Provider<DeviceSettings> deviceSettingsProvider) {
    return new TeamListView_MembersInjector(taskManagerProvider, teamRepositoryProvider, navigationServiceProvider, formatterProvider, deviceSettingsProvider);
  }

  @Override
  public void injectMembers(TeamListView instance) {
    // Fails with a clear message before any provider is called, so a null view never triggers a
    // provider lookup.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Order follows the field declarations; none of these assignments depend on one another.
    instance.taskManager = taskManagerProvider.get();
    instance.teamRepository = teamRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.formatter = formatterProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  public static void injectTaskManager(TeamListView instance,
      Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectTeamRepository(TeamListView instance,
      Provider<TeamRepository> teamRepositoryProvider) {
    instance.teamRepository = teamRepositoryProvider.get();
  }

  public static void injectNavigationService(TeamListView instance,
      Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectFormatter(TeamListView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectDeviceSettings(TeamListView instance,
      Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }
}
