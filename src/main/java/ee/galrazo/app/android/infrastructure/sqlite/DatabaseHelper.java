/*
 * Opens the app's SQLite database and creates, migrates or rebuilds it from the set of Table
 * objects given at construction. Creation runs each table's createTable. Upgrades handle four
 * exact single-step version moves with targeted changes; any other move drops every table and
 * creates them again, which discards stored data. The static helpers give table classes
 * placeholder lists for IN clauses, nullable cursor reads and 0/1 boolean conversion.
 */
package ee.galrazo.app.android.infrastructure.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Set;

public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "application.db";

    private static final int DATABASE_INITIAL_VERSION = 6;
    private static final int DATABASE_TRACKER_EXTRAS = 7;
    private static final int DATABASE_TRACKER_SIM_VALID_UNTIL = 8;
    private static final int DATABASE_SHARED_PHONES = 9;
    private static final int DATABASE_TEAMS = 10;
    private static final int DATABASE_GEOFENCE = 11;

    /**
     * When this is raised, SQLiteOpenHelper calls onUpgrade with the stored version and this one
     * on the next open.
     */
    private static final int DATABASE_VERSION = DATABASE_GEOFENCE;

    private final Set<Table> tables;

    public DatabaseHelper(Context context, Set<Table> tables) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.tables = tables;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (Table table : tables) {
            table.createTable(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each branch matches one exact old/new pair, so a jump over several versions, such as 6
        // to 8, or a step with no branch, such as 8 to 9, falls through to the rebuild.
        if (oldVersion == DATABASE_TRACKER_EXTRAS && newVersion == DATABASE_TRACKER_SIM_VALID_UNTIL) {
            TrackerTable.upgradeSimvalidUntil(db);
        } else if (oldVersion == DATABASE_INITIAL_VERSION && newVersion == DATABASE_TRACKER_EXTRAS) {
            TrackerTable.upgradeTrackerExtras(db);
        } else if (oldVersion == DATABASE_SHARED_PHONES && newVersion == DATABASE_TEAMS) {
            TeamTable.createTeamTable(db);
            GeoFenceTable.createGeoFenceTable(db);
        } else if (oldVersion == DATABASE_TEAMS && newVersion == DATABASE_GEOFENCE) {
            GeoFenceTable.createGeoFenceTable(db);
        } else {
            // Only tables in the injected set are dropped and recreated; any other table in the
            // file is left as it was.
            for (Table table : tables) {
                table.deleteTable(db);
            }
            onCreate(db);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every branch in onUpgrade needs oldVersion below newVersion, so a downgrade always drops
        // and recreates the tables instead of failing as SQLiteOpenHelper does by default.
        onUpgrade(db, oldVersion, newVersion);
    }

    /**
     * Builds size comma-separated question marks by joining size+1 nulls with ",?," and stripping
     * the null text. Example: size 2 joins to "null,?,null,?,null" and ends as "?,?". Size 0
     * returns "null".
     */
    static String placeHolders(int size) {
        String[] list = new String[size + 1];
        return TextUtils.join(",?,", list)
                .replace(",null,", ",")
                .replace("null,", "")
                .replace(",null", "");
    }

    /**
     * These readers return null when the stored value is SQL NULL, instead of whatever the plain
     * Cursor getter gives for NULL.
     */
    @Nullable
    static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return !cursor.isNull(index) ? cursor.getString(index) : null;
    }

    @Nullable
    static Integer getInteger(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return !cursor.isNull(index) ? cursor.getInt(index) : null;
    }

    @Nullable
    static Long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return !cursor.isNull(index) ? cursor.getLong(index) : null;
    }

    @Nullable
    static Float getFloat(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return !cursor.isNull(index) ? cursor.getFloat(index) : null;
    }

    @Nullable
    static Double getDouble(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return !cursor.isNull(index) ? cursor.getDouble(index) : null;
    }

    static int fromBoolean(boolean value) {
        return value ? 1 : 0;
    }

    /**
     * Any non-zero value reads as true, which matches the 1 that fromBoolean writes.
     */
    static boolean toBoolean(int value) {
        return value != 0;
    }

    /**
     * Each table class implements this so that onCreate and the rebuild path in onUpgrade can
     * create and drop it without knowing its schema.
     */
    public interface Table {
        void createTable(SQLiteDatabase db);
        void deleteTable(SQLiteDatabase db);
    }
}
