/*
 * Produces the DatabaseHelper by passing the Application and a set of DatabaseHelper.Table values
 * to ApplicationModule.databaseHelper. The tables arrive through a single provider of the whole
 * Set, and whoever supplies that provider decides what the set contains. Both providers are read
 * on every get(), so the module method runs on each call.
 */
package ee.galrazo.app.android.infrastructure.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ee.galrazo.app.android.infrastructure.sqlite.DatabaseHelper;

import java.util.Set;

import javax.inject.Provider;

public final class ApplicationModule_DatabaseHelperFactory
    implements Factory<DatabaseHelper> {
  private final Provider<Application> applicationProvider;

  private final Provider<Set<DatabaseHelper.Table>> tablesProvider;

  public ApplicationModule_DatabaseHelperFactory(
      Provider<Application> applicationProvider,
      Provider<Set<DatabaseHelper.Table>> tablesProvider) {
    this.applicationProvider = applicationProvider;
    this.tablesProvider = tablesProvider;
  }

  /**
   * The Application is resolved before the table set. A null result from the module throws a
   * NullPointerException with the message below.
   */
  @Override
  public DatabaseHelper get() {
    return Preconditions.checkNotNull(
        ApplicationModule.databaseHelper(
            applicationProvider.get(), tablesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DatabaseHelper> create(
      Provider<Application> applicationProvider,
      Provider<Set<DatabaseHelper.Table>> tablesProvider) {
    return new ApplicationModule_DatabaseHelperFactory(
        applicationProvider, tablesProvider);
  }

  /**
   * Calls the module directly with values already in hand and returns its result without the null
   * check.
   */
  public static DatabaseHelper proxyDatabaseHelper(
      Application application, Set<DatabaseHelper.Table> tables) {
    return ApplicationModule.databaseHelper(application, tables);
  }
}
