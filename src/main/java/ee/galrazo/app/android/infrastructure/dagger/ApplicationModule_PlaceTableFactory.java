/*
 * Supplies a DatabaseHelper.Table from the no-argument ApplicationModule.placeTable method,
 * rejecting a null result with a NullPointerException.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;

public final class ApplicationModule_PlaceTableFactory implements Factory<DatabaseHelper.Table> {
  /**
   * The class holds no state, so create always returns this single instance, while each get calls
   * placeTable again.
   */
  private static final ApplicationModule_PlaceTableFactory INSTANCE =
      new ApplicationModule_PlaceTableFactory();

  @Override
  public DatabaseHelper.Table get() {
    return Preconditions.checkNotNull(
        ApplicationModule.placeTable(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper.Table> create() {
    return INSTANCE;
  }

  public static DatabaseHelper.Table proxyPlaceTable() {
    return ApplicationModule.placeTable();
  }
}
