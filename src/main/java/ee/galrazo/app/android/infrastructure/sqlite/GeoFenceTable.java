/*
 * Stores HLGeoFence objects in the SQLite table geofence, one row per fence keyed by id. Writes go
 * through insertOrUpdate, which replaces any row with the same id using createContentValues, and
 * reads go through query, which builds each fence with createGeoFence. The list form of put makes
 * the table match a given set of fences and reports created, updated and deleted fences in a
 * Transaction; the single form only creates or replaces one row. The table can be made through the
 * Table interface or through createGeoFenceTable, which first checks that it is missing.
 */
package ee.galrazo.app.android.infrastructure.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ee.galrazo.app.android.model.HLGeoFence;
import ee.galrazo.app.android.model.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class GeoFenceTable implements DatabaseHelper.Table {

    private static final String TABLE_NAME = "geofence";
    private static final String ID = "id";
    private static final String FENCE_NAME = "name";
    private static final String OWNER_PHONE = "ownerphone";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String TRACKERIMEI = "trackerimei";
    private static final String TRACKERPHONE = "trackerphone";
    private static final String TRACKERNAME = "trackername";
    private static final String CREATED_AT = "createdat";
    private static final String DIAMETER = "diameter";

    private static final String[] COLUMNS = {
            ID, FENCE_NAME, OWNER_PHONE, LATITUDE, LONGITUDE, TRACKERIMEI,
            TRACKERPHONE, TRACKERNAME, DIAMETER, CREATED_AT
    };

    /**
     * Every column is NOT NULL, so a fence with any null String field cannot be stored. id is the
     * key used by put, delete and the CONFLICT_REPLACE write.
     */
    static final String CREATE_TABLE =
            "CREATE TABLE geofence (" +
                    "id TEXT PRIMARY KEY NOT NULL," +
                    "name TEXT NOT NULL," +
                    "ownerphone TEXT NOT NULL," +
                    "latitude REAL NOT NULL," +
                    "longitude REAL NOT NULL," +
                    "trackerimei TEXT NOT NULL," +
                    "trackerphone TEXT NOT NULL," +
                    "trackername TEXT NOT NULL," +
                    "createdat INTEGER NOT NULL," +
                    "diameter INTEGER NOT NULL" +
                    ");";

    static final String DELETE_TABLE = "DROP TABLE IF EXISTS geofence;";

    @Override
    public void createTable(SQLiteDatabase db) {
        // Plain CREATE TABLE, so this fails if geofence already exists.
        db.execSQL(CREATE_TABLE);
    }

    /**
     * Unlike createTable, does nothing when sqlite_master already lists a table named geofence;
     * with DISTINCT the count is 0 or 1.
     */
    public static void createGeoFenceTable(SQLiteDatabase db) {

        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = 'geofence'", null);
        int count = cursor.getCount();
        cursor.close();

        if (count == 0) {
            db.execSQL(CREATE_TABLE);
        }
    }

    /**
     * The lookup only decides which Transaction kind to return; insertOrUpdate writes the fence
     * whether or not its id is already stored.
     */
    public static Transaction<HLGeoFence> put(SQLiteDatabase db, HLGeoFence geofence) {
        Cursor cursor = db.query(
                TABLE_NAME,
                new String[]{
                        ID,
                },
                ID + " = ?",
                new String[]{geofence.id()},
                null,
                null,
                null);

        // moveToFirst returns false on an empty cursor, so isCreated is true exactly when no row
        // has this id.
        boolean isCreated = !cursor.moveToFirst() || cursor.getCount() == 0;
        cursor.close();

        insertOrUpdate(db, geofence);

        return isCreated ? Transaction.createCreated(geofence) : Transaction.createUpdated(geofence);
    }

    @Override
    public void deleteTable(SQLiteDatabase db) {
        db.execSQL(DELETE_TABLE);
    }

    /**
     * Static form of deleteTable, callable without a GeoFenceTable instance.
     */
    public static void deleteGeoFenceTable(SQLiteDatabase db) {
        db.execSQL(DELETE_TABLE);
    }

    /**
     * There is no ORDER BY, so the order of the returned fences is whatever SQLite yields.
     */
    public static List<HLGeoFence> query(SQLiteDatabase db) {

        final List<HLGeoFence> geofences = new ArrayList<>();
        final Cursor cursor = db.query(TABLE_NAME, COLUMNS, null, null, null, null, null);

        while (cursor.moveToNext()) {
            geofences.add(createGeoFence(cursor));
        }

        cursor.close();
        return geofences;
    }

    /**
     * Makes the table match geofences: stored fences whose id is missing are deleted, new ids are
     * inserted, and matching ids are rewritten only when geoFencesEqual finds a difference.
     * Example: stored {1, 2} and input {2 unchanged, 3} give created [3], updated [], deleted [1].
     */
    public static Transaction<HLGeoFence> put(SQLiteDatabase db, List<HLGeoFence> geofences) {

        List<HLGeoFence> createdGeofences = new ArrayList<>();
        List<HLGeoFence> updatedGeofences = new ArrayList<>();
        List<HLGeoFence> deletedGeofences = new ArrayList<>();

        Timber.i("Businesses put, businesses size = " + geofences.size());
        // Keyed by id; when two input fences share an id, the later one replaces the earlier.
        Map<String, HLGeoFence> geos = new HashMap<>();
        for (HLGeoFence geofence : geofences) {
            geos.put(geofence.id(), geofence);
        }

        List<HLGeoFence> existingGeoFences = query(db);
        for (HLGeoFence geofence : existingGeoFences) {
            HLGeoFence newInfo = geos.get(geofence.id());
            if (newInfo == null) {
                deletedGeofences.add(geofence);
            } else {
                // The comparison looks at every field except createdAt. A fence that differs only
                // in createdAt is neither written nor reported as updated.
                if (!geoFencesEqual(geofence, newInfo)) {
                    // The new fence is written as it is, replacing the stored row in full.
                    updatedGeofences.add(newInfo);
                }
                // Removing the match leaves in geos only the fences with no stored row, which the
                // next loop writes and reports as created.
                geos.remove(newInfo.id());
            }
        }

        for (HLGeoFence geofence : geos.values()) {
            insertOrUpdate(db, geofence);
            createdGeofences.add(geofence);
        }
        for (HLGeoFence geofence : updatedGeofences) {
            insertOrUpdate(db, geofence);
        }

        final String[] geoReceiverIds = new String[deletedGeofences.size()];
        for (int i = 0; i < geoReceiverIds.length; i++) {
            geoReceiverIds[i] = deletedGeofences.get(i).id();
        }

        // Deletes all unmatched rows in one statement, binding one placeholder per id.
        db.delete(TABLE_NAME, ID + " IN(" + DatabaseHelper.placeHolders(geoReceiverIds.length) + ")", geoReceiverIds);

        return Transaction.create(createdGeofences, updatedGeofences, deletedGeofences);
    }

    private static void insertOrUpdate(SQLiteDatabase db, HLGeoFence geofence) {
        // CONFLICT_REPLACE removes any row with the same id before inserting, so this both inserts
        // new fences and overwrites stored ones.
        db.insertWithOnConflict(TABLE_NAME, null, createContentValues(geofence), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static void delete(SQLiteDatabase db, HLGeoFence geofence) {
        db.delete(TABLE_NAME, ID + " = ?", new String[]{geofence.id()});
    }

    /**
     * Reads each column by name, so the cursor must include all ten columns in COLUMNS; the
     * numeric columns use the getter matching their declared type.
     */
    private static HLGeoFence createGeoFence(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex(ID));
        String name = cursor.getString(cursor.getColumnIndex(FENCE_NAME));
        String ownerPhone = cursor.getString(cursor.getColumnIndex(OWNER_PHONE));
        String trackerIMEI = cursor.getString(cursor.getColumnIndex(TRACKERIMEI));
        String trackerPhone = cursor.getString(cursor.getColumnIndex(TRACKERPHONE));
        String trackerName = cursor.getString(cursor.getColumnIndex(TRACKERNAME));

        double latitude = cursor.getDouble(cursor.getColumnIndex(LATITUDE));
        double longitude = cursor.getDouble(cursor.getColumnIndex(LONGITUDE));
        int diameter = cursor.getInt(cursor.getColumnIndex(DIAMETER));
        long createdAt = cursor.getLong(cursor.getColumnIndex(CREATED_AT));

        return HLGeoFence.builder().setId(id)
                .setName(name)
                .setOwnerTelNo(ownerPhone)
                .setAttachedTrackerIMEI(trackerIMEI)
                .setAttachedTrackerPhone(trackerPhone)
                .setAttachedTrackerName(trackerName)
                .setLatitude(latitude)
                .setLongitude(longitude)
                .setDiameter(diameter)
                .setCreatedAt(createdAt)
                .build();
    }

    /**
     * createdAt is written as well, so a replace keeps the value carried by the fence being
     * written.
     */
    private static ContentValues createContentValues(HLGeoFence geofence) {
        ContentValues values = new ContentValues();
        values.put(ID, geofence.id());
        values.put(FENCE_NAME, geofence.name());
        values.put(LATITUDE, geofence.latitude());
        values.put(LONGITUDE, geofence.longitude());
        values.put(DIAMETER, geofence.diameter());
        values.put(TRACKERIMEI, geofence.attachedTrackerIMEI());
        values.put(TRACKERPHONE, geofence.attachedTrackerPhone());
        values.put(TRACKERNAME, geofence.attachedTrackerName());
        values.put(CREATED_AT, geofence.createdAt());
        values.put(OWNER_PHONE, geofence.ownerTelNo());
        return values;
    }

    /**
     * The coordinates are compared with exact double equality, so any difference at all, however
     * small, counts as a change. The old fence's id, name, attachedTrackerIMEI, attachedTrackerPhone,
     * attachedTrackerName and ownerTelNo must be non-null, because equals is called on them.
     */
    private static boolean geoFencesEqual(HLGeoFence oldFence, HLGeoFence newFence) {
        // When called from put, the ids are already equal, since newInfo was looked up under the
        // old fence's id.
        return (oldFence.id().equals(newFence.id()) &&
                oldFence.latitude() == newFence.latitude() &&
                oldFence.longitude() == newFence.longitude() &&
                oldFence.attachedTrackerIMEI().equals(newFence.attachedTrackerIMEI()) &&
                oldFence.name().equals(newFence.name()) &&
                oldFence.diameter() == newFence.diameter() &&
                oldFence.attachedTrackerPhone().equals(newFence.attachedTrackerPhone()) &&
                oldFence.attachedTrackerName().equals(newFence.attachedTrackerName()) &&
                oldFence.ownerTelNo().equals(newFence.ownerTelNo()));
    }
}
