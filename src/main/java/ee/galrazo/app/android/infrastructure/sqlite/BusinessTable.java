/*
 * Stores business points in a SQLite table and keeps that table matched to a complete list given
 * by the caller. query reads every row into Business objects through createBusiness. put compares
 * the stored rows with the new list by id: it inserts new entries, replaces changed ones, deletes
 * ids that are missing, and reports the three groups as a Transaction. Writes go through
 * createContentValues, which createBusiness reverses, and DatabaseHelper calls createTable and
 * deleteTable when the database is built or rebuilt.
 */
package ee.galrazo.app.android.infrastructure.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;

import ee.galrazo.app.android.model.Business;
import ee.galrazo.app.android.model.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class BusinessTable implements DatabaseHelper.Table {

    private static final String TABLE_NAME = "business";
    private static final String ID = "id";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String TYPE = "type";
    private static final String TITLE = "title";
    private static final String NOTES = "notes";
    private static final String URI = "uri";

    /**
     * Every column is NOT NULL, so createContentValues must supply a value for each one or SQLite
     * rejects the row.
     */
    private static final String CREATE_TABLE = "CREATE TABLE "
            + TABLE_NAME + " ("
            + ID + " TEXT PRIMARY KEY NOT NULL,"
            + LATITUDE + " REAL NOT NULL,"
            + LONGITUDE + " REAL NOT NULL,"
            + TYPE + " TEXT NOT NULL,"
            + TITLE + " TEXT NOT NULL,"
            + NOTES + " TEXT NOT NULL,"
            + URI + " TEXT NOT NULL);";

    private static final String DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME + ";";

    /**
     * Projection used by query; createBusiness finds columns by name, so their order here does not
     * matter.
     */
    private static final String[] COLUMNS = {
            ID,
            LATITUDE,
            LONGITUDE,
            TYPE,
            TITLE,
            NOTES,
            URI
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
     * No ORDER BY is given, so rows come back in whatever order SQLite yields them; an empty table
     * gives an empty list.
     */
    public static List<Business> query(SQLiteDatabase database) {
        List<Business> businesses = new ArrayList<>();
        Cursor cursor = database.query(TABLE_NAME, COLUMNS, null, null, null, null, null);
        while (cursor.moveToNext()) {
            Business business = createBusiness(cursor);
            businesses.add(business);
        }
        cursor.close();
        return businesses;
    }

    /**
     * Treats the input as the full current set of businesses. Example: with A and B stored and
     * input B' and C, where B' differs from B, the result is created [C], updated [B'], deleted
     * [A]. If the input repeats an id, the later entry wins because the map overwrites the earlier
     * one.
     */
    public static Transaction<Business> put(SQLiteDatabase database, List<Business> businesses) {
        List<Business> created = new ArrayList<>();
        List<Business> updated = new ArrayList<>();
        List<Business> deleted = new ArrayList<>();
        Timber.i("Businesses put, businesses size = " + businesses.size());
        Map<String, Business> businessesByID = new HashMap<>();
        for (Business business : businesses) {
            businessesByID.put(business.id(), business);
        }
        List<Business> oldBusinesses = query(database);
        for (Business oldBusiness : oldBusinesses) {
            Business business = businessesByID.get(oldBusiness.id());
            if (business == null) {
                deleted.add(oldBusiness);
            } else {
                // Entries identical to their stored row are neither rewritten nor reported.
                if (!businessesEqual(oldBusiness, business)) {
                    updated.add(business);
                }
                // Removing matched ids leaves only entries with no stored row in the map, and the
                // next loop inserts those as created.
                businessesByID.remove(business.id());
            }
        }
        for (Business newBusiness : businessesByID.values()) {
            insertOrUpdate(database, newBusiness);
            created.add(newBusiness);
        }
        for (Business updatedBusiness : updated) {
            insertOrUpdate(database, updatedBusiness);
        }
        String[] ids = new String[deleted.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = deleted.get(i).id();
        }
        // With nothing to delete, placeHolders(0) yields "null", so the clause becomes id
        // IN(null), which matches no row and leaves the table as it is.
        database.delete(
                TABLE_NAME,
                ID + " IN(" + DatabaseHelper.placeHolders(ids.length) + ")",
                ids
        );
        return Transaction.create(created, updated, deleted);
    }

    /**
     * CONFLICT_REPLACE swaps out any existing row with the same id, so this one call serves both
     * new and changed businesses.
     */
    private static void insertOrUpdate(SQLiteDatabase database, Business business) {
        ContentValues values = createContentValues(business);
        database.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Rebuilds a Business from the cursor's current row, pairs latitude and longitude into a
     * LatLng and parses the stored URI string back into a Uri.
     */
    private static Business createBusiness(Cursor cursor) {
        return Business.create(
                cursor.getString(cursor.getColumnIndex(ID)),
                new LatLng(
                        cursor.getDouble(cursor.getColumnIndex(LATITUDE)),
                        cursor.getDouble(cursor.getColumnIndex(LONGITUDE))
                ),
                cursor.getString(cursor.getColumnIndex(TYPE)),
                cursor.getString(cursor.getColumnIndex(TITLE)),
                cursor.getString(cursor.getColumnIndex(NOTES)),
                Uri.parse(cursor.getString(cursor.getColumnIndex(URI)))
        );
    }

    private static ContentValues createContentValues(Business business) {
        ContentValues values = new ContentValues();
        values.put(ID, business.id());
        values.put(LATITUDE, business.latLng().latitude);
        values.put(LONGITUDE, business.latLng().longitude);
        values.put(TYPE, business.type());
        values.put(TITLE, business.title());
        values.put(NOTES, business.notes());
        values.put(URI, business.uri().toString());
        return values;
    }

    /**
     * put uses this comparison to decide whether a stored row needs rewriting; a difference in
     * location, type, title, notes or URI counts as a change.
     */
    private static boolean businessesEqual(Business business1, Business business2) {
        return business1.id().equals(business2.id())
                && business1.latLng().equals(business2.latLng())
                && business1.type().equals(business2.type())
                && business1.title().equals(business2.title())
                && business1.notes().equals(business2.notes())
                && business1.uri().equals(business2.uri());
    }
}
