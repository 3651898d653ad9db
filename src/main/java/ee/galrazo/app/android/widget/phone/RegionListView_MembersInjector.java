/*
 * Supplies RegionListView's injected TaskManager, RegionRepository and Formatter from Dagger
 * providers. After rejecting a null instance, injectMembers fills all three fields in declaration
 * order. Each static helper sets a single field. RegionListView calls injection in its constructor
 * before creating its adapter, which takes formatter.
 */
package ee.galrazo.app.android.widget.phone;

import dagger.MembersInjector;

import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.RegionRepository;
import ee.galrazo.app.android.utils.task.TaskManager;

import javax.inject.Provider;

public final class RegionListView_MembersInjector implements MembersInjector<RegionListView> {

  private final Provider<TaskManager> taskManagerProvider;

  private final Provider<RegionRepository> regionRepositoryProvider;

  private final Provider<Formatter> formatterProvider;

  /**
   * Stores the providers only; nothing is fetched until injection runs.
   */
  public RegionListView_MembersInjector(
      Provider<TaskManager> taskManagerProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<Formatter> formatterProvider) {
    this.taskManagerProvider = taskManagerProvider;
    this.regionRepositoryProvider = regionRepositoryProvider;
    this.formatterProvider = formatterProvider;
  }

  public static MembersInjector<RegionListView> create(
      Provider<TaskManager> taskManagerProvider,
      Provider<RegionRepository> regionRepositoryProvider,
      Provider<Formatter> formatterProvider) {
    return new RegionListView_MembersInjector(
        taskManagerProvider, regionRepositoryProvider, formatterProvider);
  }

  @Override
  public void injectMembers(RegionListView instance) {
    // A null target gets a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskManager = taskManagerProvider.get();
    instance.regionRepository = regionRepositoryProvider.get();
    instance.formatter = formatterProvider.get();
  }

  /**
   * Each static helper overwrites only its own field and leaves the other two untouched.
   */
  public static void injectTaskManager(
      RegionListView instance, Provider<TaskManager> taskManagerProvider) {
    instance.taskManager = taskManagerProvider.get();
  }

  public static void injectRegionRepository(
      RegionListView instance, Provider<RegionRepository> regionRepositoryProvider) {
    instance.regionRepository = regionRepositoryProvider.get();
  }

  public static void injectFormatter(
      RegionListView instance, Provider<Formatter> formatterProvider) {
    instance.formatter = formatterProvider.get();
  }
}
