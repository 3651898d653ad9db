/*
 * Supplies the DatabaseHelper.Table returned by ApplicationModule.trackerTable, which needs no
 * dependencies, through one shared factory instance.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;

public final class ApplicationModule_TrackerTableFactory implements Factory<DatabaseHelper.Table> {
  @Override
  public DatabaseHelper.Table get() {
    // Turns a null table from the module method into a NullPointerException.
    return Preconditions.checkNotNull(
        ApplicationModule.trackerTable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper.Table> create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link ApplicationModule#trackerTable()}. */
  public static DatabaseHelper.Table proxyTrackerTable() {
    return ApplicationModule.trackerTable();
  }

  /**
   * INSTANCE is created once, when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final ApplicationModule_TrackerTableFactory INSTANCE =
        new ApplicationModule_TrackerTableFactory();
  }
}
