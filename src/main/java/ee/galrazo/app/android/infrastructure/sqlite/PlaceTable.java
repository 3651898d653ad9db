/*
 * Keeps Place records in a SQLite table, one row per place, and turns rows back into Place
 * objects. The list form of put brings the table in line with a complete incoming set. Ids missing
 * from that set are deleted, changed places are rewritten and unknown ids are inserted, and each
 * group is reported in a Transaction. The single-place put either deletes by id or upserts,
 * choosing between a created and an updated result by looking for the row first. Every insert and
 * update goes through insertOrUpdate, and query returns rows newest first by creation time.
 */
package ee.galrazo.app.android.infrastructure.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import ee.galrazo.app.android.infrastructure.gson.PlaceJsonSerializer;
import ee.galrazo.app.android.model.Place;
import ee.galrazo.app.android.model.Transaction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public final class PlaceTable implements DatabaseHelper.Table {

    private static final String TABLE_NAME = "place";

    private static final String ID = "id";
    private static final String CREATOR_PHONE_NO = "creator_phone_no";
    private static final String CREATED_AT = "created_at";
    private static final String SHARED_PHONE_NOS = "shared_phone_nos";
    private static final String OWNER = "owner";
    private static final String NOTES = "notes";
    private static final String TYPE = "type";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String GEO_JSON = "geo_json";

    /**
     * Only latitude, longitude and geo_json may be NULL. The shared phone numbers are kept as one
     * comma-joined string in a single column.
     */
    private static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " ("
                    + ID + " TEXT PRIMARY KEY NOT NULL,"
                    + CREATOR_PHONE_NO + " TEXT NOT NULL,"
                    + CREATED_AT + " INTEGER NOT NULL,"
                    + SHARED_PHONE_NOS + " TEXT NOT NULL,"
                    + OWNER + " TEXT NOT NULL,"
                    + NOTES + " TEXT NOT NULL,"
                    + TYPE + " TEXT NOT NULL,"
                    + LATITUDE + " REAL,"
                    + LONGITUDE + " REAL,"
                    + GEO_JSON + " TEXT"
                    + ");";

    private static final String DELETE_TABLE =
            "DROP TABLE IF EXISTS " + TABLE_NAME + ";";

    /**
     * The order here does not affect reading, because createPlace looks up each column index by
     * name.
     */
    private static final String[] COLUMNS = {
            ID, CREATOR_PHONE_NO, CREATED_AT, SHARED_PHONE_NOS, OWNER, NOTES, TYPE, LATITUDE, LONGITUDE, GEO_JSON
    };

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void deleteTable(SQLiteDatabase db) {
        db.execSQL(DELETE_TABLE);
    }

    /**
     * Builds one Place per row, ordered by created_at descending. An empty table gives an empty
     * list.
     */
    public static List<Place> query(SQLiteDatabase db) {
        List<Place> result = new ArrayList<>();
        Cursor cursor = db.query(TABLE_NAME, COLUMNS, null, null, null, null, CREATED_AT + " DESC");
        while (cursor.moveToNext()) {
            result.add(createPlace(cursor));
        }
        cursor.close();
        return result;
    }

    /**
     * A null list returns an empty Transaction and leaves the table unchanged. Example: the table
     * holds A and B, and the list holds a changed B and a new C. The result has C as created, the
     * changed B as updated and A as deleted.
     */
    public static Transaction<Place> put(SQLiteDatabase db, List<Place> places) {
        if (places == null) {
            return Transaction.createEmpty();
        }
        List<Place> created = new ArrayList<>();
        List<Place> updated = new ArrayList<>();
        List<Place> deleted = new ArrayList<>();

        // The map is keyed by id. If the incoming list repeats an id, the later entry wins.
        Map<String, Place> map = new HashMap<>();
        for (Place place : places) {
            map.put(place.id(), place);
        }
        for (Place place : query(db)) {
            Place remotePlace = map.get(place.id());
            if (remotePlace == null) {
                deleted.add(place);
            } else {
                // Relies on Place.equals, so a row that matches its incoming copy is neither
                // rewritten nor reported.
                if (!place.equals(remotePlace)) {
                    updated.add(remotePlace);
                }
                // Removing each matched id leaves only ids that have no row, so after this loop
                // the map holds exactly the new places.
                map.remove(remotePlace.id());
            }
        }
        for (Place place : map.values()) {
            insertOrUpdate(db, place);
            created.add(place);
        }
        for (Place place : updated) {
            insertOrUpdate(db, place);
        }
        // The ids of deleted rows become the bind arguments, one placeholder per id.
        String[] deleteArgs = new String[deleted.size()];
        for (int i = 0; i < deleteArgs.length; i++) {
            deleteArgs[i] = deleted.get(i).id();
        }
        db.delete(TABLE_NAME, ID + " IN(" + DatabaseHelper.placeHolders(deleteArgs.length) + ")", deleteArgs);
        return Transaction.create(created, updated, deleted);
    }

    /**
     * A place flagged as deleted removes the row with its id and is reported as deleted, whether
     * or not such a row existed.
     */
    public static Transaction<Place> put(SQLiteDatabase db, Place place) {
        if (place.deleted()) {
            db.delete(TABLE_NAME, ID + " = ?", new String[]{place.id()});
            return Transaction.createDeleted(place);
        }
        Cursor cursor = db.query(TABLE_NAME, new String[]{ID}, ID + " = ?", new String[]{place.id()}, null, null, null);
        // The value is true when no row has this id. This check has to run before insertOrUpdate,
        // because after the write the row always exists.
        boolean created = !cursor.moveToFirst() || cursor.getCount() == 0;
        cursor.close();
        insertOrUpdate(db, place);
        return created ?
                Transaction.createCreated(place) :
                Transaction.createUpdated(place);
    }

    private static void insertOrUpdate(SQLiteDatabase db, Place place) {
        Timber.i(place.type() + " " + place.notes());
        // CONFLICT_REPLACE replaces the whole row that has the same primary-key id, so inserts and
        // updates share this one call.
        db.insertWithOnConflict(TABLE_NAME, null, createContentValues(place), SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static Place createPlace(Cursor cursor) {
        String id = cursor.getString(cursor.getColumnIndex(ID));
        String creatorPhoneNo = cursor.getString(cursor.getColumnIndex(CREATOR_PHONE_NO));
        long createdAt = cursor.getLong(cursor.getColumnIndex(CREATED_AT));
        String sharedPhoneNos = cursor.getString(cursor.getColumnIndex(SHARED_PHONE_NOS));
        String owner = cursor.getString(cursor.getColumnIndex(OWNER));
        String notes = cursor.getString(cursor.getColumnIndex(NOTES));
        String type = cursor.getString(cursor.getColumnIndex(TYPE));
        Double latitude = DatabaseHelper.getDouble(cursor, LATITUDE);
        Double longitude = DatabaseHelper.getDouble(cursor, LONGITUDE);
        String geoJson = DatabaseHelper.getString(cursor, GEO_JSON);
        // A LatLng is built only when both coordinates are non-null; otherwise the place has none.
        LatLng latLng = latitude != null && longitude != null ? new LatLng(latitude, longitude) : null;
        // The shared phone numbers are split on commas, the reverse of the join in
        // createContentValues. The type is rebuilt from the stored key together with the parsed
        // geo_json.
        return Place.create(id, creatorPhoneNo, createdAt, Arrays.asList(TextUtils.split(sharedPhoneNos, ",")), owner, notes, PlaceJsonSerializer.createType(type, PlaceJsonSerializer.createGeoJsonObject(geoJson)), latLng, geoJson);
    }

    /**
     * Builds the row for a place, the reverse of createPlace. The type is stored as its key, and a
     * missing latLng writes NULL to both coordinate columns.
     */
    private static ContentValues createContentValues(Place place) {
        final LatLng latLng = place.latLng();
        ContentValues values = new ContentValues();
        values.put(ID, place.id());
        values.put(CREATOR_PHONE_NO, place.creatorPhoneNo());
        values.put(CREATED_AT, place.createdAt());
        values.put(SHARED_PHONE_NOS, TextUtils.join(",", place.sharedPhoneNos()));
        values.put(OWNER, place.owner());
        values.put(NOTES, place.notes());
        values.put(TYPE, place.type().key());
        values.put(LATITUDE, latLng == null ? null : latLng.latitude);
        values.put(LONGITUDE, latLng == null ? null : latLng.longitude);
        values.put(GEO_JSON, place.geoJson());
        return values;
    }
}
