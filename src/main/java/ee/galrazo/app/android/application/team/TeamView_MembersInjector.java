/*
 * Fills the five injected fields of a TeamView (task manager, team repository, navigation service,
 * formatter and device settings) from Providers. injectMembers rejects a null instance and then
 * sets every field. The static helpers each set one field for a given instance and provider.
 * TeamView's constructor builds its adapter from formatter and deviceSettings right after
 * injection, so those providers must yield usable values.
 */
package ee.galrazo.app.android.application.team;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.TeamRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class TeamView_MembersInjector implements MembersInjector<TeamView> {
  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<TeamRepository> teamRepositoryProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<Formatter> formatterProvider;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  /**
   * Keeps the five providers in fields, and get() is called on them only when injecting.
   */
  public TeamView_MembersInjector(Provider<TaskManager> taskManagerProvider, Provider<TeamRepository> teamRepositoryProvider, Provider<NavigationService> navigationServiceProvider, Provider<Formatter> formatterProvider, Provider<DeviceSettings> deviceSettingsProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.teamRepositoryProvider = teamRepositoryProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.formatterProvider = formatterProvider;
    this.deviceSettingsProvider = deviceSettingsProvider;
  }

  /**
   * Builds an injector with the same five providers as the constructor, in the same order.
   */
  public static MembersInjector<TeamView> create(Provider<TaskManager> taskManagerProvider, Provider<TeamRepository> teamRepositoryProvider, Provider<NavigationService> navigationServiceProvider, Provider<Formatter> formatterProvider, Provider<DeviceSettings> deviceSettingsProvider) {
    return new TeamView_MembersInjector(taskManagerProvider, teamRepositoryProvider, navigationServiceProvider, formatterProvider, deviceSettingsProvider);
  }

  @Override
  public void injectMembers(TeamView instance) {
    // A null instance is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on all five providers, so whether instances are shared is decided
    // by each provider.
    instance.taskManager = taskManagerProvider.get();
    instance.teamRepository = teamRepositoryProvider.get();
    instance.navigationService = navigationServiceProvider.get();
    instance.formatter = formatterProvider.get();
    instance.deviceSettings = deviceSettingsProvider.get();
  }

  /**
   * The static helpers skip the null check, so a null instance fails on the field write.
   */
  public static void injectTaskManager(TeamView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectTeamRepository(TeamView instance, Provider<TeamRepository> teamRepositoryProvider) {
    instance.teamRepository = teamRepositoryProvider.get();
  }

  public static void injectNavigationService(TeamView instance, Provider<NavigationService> navigationServiceProvider) {
    instance.navigationService = navigationServiceProvider.get();
  }

  public static void injectFormatter(TeamView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }

  public static void injectDeviceSettings(TeamView instance, Provider<DeviceSettings> deviceSettingsProvider) {
    instance.deviceSettings = deviceSettingsProvider.get();
  }
}
