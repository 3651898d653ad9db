/*
 * Supplies the DatabaseHelper.Table from ApplicationModule.geoFenceTable, with one stateless
 * INSTANCE shared by every create() call. get() queries the module each time and throws a
 * NullPointerException on null.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;

public final class ApplicationModule_GeoFenceTableFactory
    implements Factory<DatabaseHelper.Table> {
  private static final ApplicationModule_GeoFenceTableFactory INSTANCE =
      new ApplicationModule_GeoFenceTableFactory();

  @Override
  public DatabaseHelper.Table get() {
    return Preconditions.checkNotNull(
        ApplicationModule.geoFenceTable(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper.Table> create() {
    return INSTANCE;
  }

  /**
   * Makes the same module call but skips that null check.
   */
  public static DatabaseHelper.Table proxyGeoFenceTable() {
    return ApplicationModule.geoFenceTable();
  }
}
