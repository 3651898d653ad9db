/*
 * Dagger factory that provides the DatabaseHelper.Table returned by ApplicationModule.teamTable().
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;

/**
 * Takes no inputs, so create() returns a single shared INSTANCE. Each get() asks
 * ApplicationModule.teamTable() anew and rejects null.
 */
public final class ApplicationModule_TeamTableFactory implements Factory<DatabaseHelper.Table> {
  /**
   * Built eagerly when the class initializes; with no fields, one instance serves every caller.
   */
  private static final ApplicationModule_TeamTableFactory INSTANCE =
      new ApplicationModule_TeamTableFactory();

  @Override
  public DatabaseHelper.Table get() {
    return Preconditions.checkNotNull(
        ApplicationModule.teamTable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper.Table> create() {
    return INSTANCE;
  }

  public static DatabaseHelper.Table proxyTeamTable() {
    // Unlike get(), passes a null from the module through unchecked.
    return ApplicationModule.teamTable();
  }
}
