/*
 * Stores tracker devices in an SQLite table keyed by device id and converts between rows and
 * Tracker objects, including an optional last known location whose tail and path point lists are
 * kept as text blobs. Reads go through query, which builds each Tracker with createTracker. Every
 * write goes through insertOrUpdate, which replaces the whole row, so a tracker without a location
 * clears the stored location columns. The list form of put reconciles the table with an incoming
 * set, and updateLocations merges incoming HuntLocations and derives each tracker's status from
 * their age and fix.
 */
package ee.galrazo.app.android.infrastructure.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.text.TextUtils;

import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.Transaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Stateless table helper: besides the create and drop hooks of DatabaseHelper.Table, all access is
 * through static methods that take the database, so callers own the connection and any surrounding
 * transaction.
 */
public final class TrackerTable implements DatabaseHelper.Table {

    public static final String TABLE_NAME = "tracker";
    private static final String TYPE = "type";
    private static final String DEVICE_ID = "deviceId";
    private static final String PHONE_NO = "phoneNo";
    private static final String NAME = "name";
    private static final String ROLE = "role";
    private static final String NOTES = "notes";
    private static final String OWNER = "owner";
    private static final String OWNER_PHONE = "ownerPhone";
    private static final String SHARED_PHONES = "sharedPhones";
    private static final String CREATED_AT = "createdAt";
    private static final String MODIFIED_AT = "modifiedAt";
    private static final String SIM_VALID_UNTIL = "simValidUntil";
    private static final String INTERVAL = "interval";
    private static final String STATUS = "status";
    private static final String STATUS_UPDATED_AT = "statusUpdatedAt";
    private static final String LOCATION_LATITUDE = "locationLatitude";
    private static final String LOCATION_LONGITUDE = "locationLongitude";
    private static final String LOCATION_BEARING = "locationBearing";
    private static final String LOCATION_TIME = "locationTime";
    private static final String LOCATION_TAIL = "locationTail";
    private static final String LOCATION_SHOW_PATH = "locationShowPath";
    private static final String LOCATION_PATH = "locationPath";
    private static final String LOCATION_VOLTAGE = "locationVoltage";

    private static final String VALID_UNTIL = "validUntil";
    private static final String FW_UPDATE_VERSION = "fwUpdateVersion";
    private static final String FW_VERSION = "fwVersion";
    private static final String GPS_SIGNAL = "gpsSignal";
    private static final String GSM_SIGNAL = "gsmSignal";
    /**
     * Projection used by query; createTracker looks columns up by name, so the order here does not
     * need to match the schema.
     */
    private static final String[] COLUMNS = { //
            TYPE, DEVICE_ID, PHONE_NO, NAME, ROLE, NOTES, OWNER, OWNER_PHONE, SHARED_PHONES,
            CREATED_AT, MODIFIED_AT, SIM_VALID_UNTIL, INTERVAL, STATUS, STATUS_UPDATED_AT,
            LOCATION_LATITUDE, LOCATION_LONGITUDE, LOCATION_BEARING, LOCATION_TIME,
            LOCATION_TAIL, LOCATION_SHOW_PATH, LOCATION_PATH, LOCATION_VOLTAGE, VALID_UNTIL,
            FW_UPDATE_VERSION, FW_VERSION, GPS_SIGNAL, GSM_SIGNAL
    };
    /**
     * deviceId is the primary key, which is what the replace conflict rule in insertOrUpdate keys
     * on; location and firmware columns are nullable because a tracker may have no location yet.
     */
    private static final String CREATE_TABLE = //
            "CREATE TABLE " + TABLE_NAME + " ("
                    + DEVICE_ID + " TEXT PRIMARY KEY NOT NULL,"
                    + TYPE + " TEXT NOT NULL,"
                    + PHONE_NO + " TEXT NOT NULL,"
                    + NAME + " TEXT NOT NULL,"
                    + ROLE + " TEXT NOT NULL,"
                    + NOTES + " TEXT NOT NULL,"
                    + OWNER + " TEXT NOT NULL,"
                    + OWNER_PHONE + " TEXT NOT NULL,"
                    + SHARED_PHONES + " TEXT NOT NULL,"
                    + CREATED_AT + " INTEGER NOT NULL,"
                    + MODIFIED_AT + " INTEGER NOT NULL,"
                    + SIM_VALID_UNTIL + " INTEGER NOT NULL,"
                    + INTERVAL + " INTEGER,"
                    + STATUS + " TEXT NOT NULL,"
                    + STATUS_UPDATED_AT + " INTEGER NOT NULL,"
                    + LOCATION_LATITUDE + " REAL,"
                    + LOCATION_LONGITUDE + " REAL,"
                    + LOCATION_BEARING + " REAL,"
                    + LOCATION_TIME + " INTEGER,"
                    + LOCATION_TAIL + " BLOB,"
                    + LOCATION_SHOW_PATH + " INTEGER,"
                    + LOCATION_PATH + " BLOB,"
                    + LOCATION_VOLTAGE + " TEXT,"
                    + VALID_UNTIL + " INTEGER,"
                    + FW_UPDATE_VERSION + " TEXT,"
                    + FW_VERSION + " TEXT,"
                    + GPS_SIGNAL + " TEXT,"
                    + GSM_SIGNAL + " TEXT"
                    + ");";
    private static final String DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME + ";";

    /**
     * ALTER TABLE ADD COLUMN fails if the column already exists, so this must run only on a schema
     * that lacks all five columns; existing rows get NULL there, which createTracker reads back as
     * 0 or an empty string.
     */
    public static void upgradeTrackerExtras(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + VALID_UNTIL + " INTEGER");
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + FW_UPDATE_VERSION + " TEXT");
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + FW_VERSION + " TEXT");
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + GSM_SIGNAL + " TEXT");
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + GPS_SIGNAL + " TEXT");
    }

    /**
     * Rows already present get NULL in the new column, unlike a freshly created table where it is
     * declared NOT NULL.
     */
    public static void upgradeTrackerSharedPhones(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + SHARED_PHONES + " TEXT");
    }

    /**
     * As with the other upgrades, this must run once on a schema without the column, and existing
     * rows start with NULL.
     */
    public static void upgradeSimvalidUntil(SQLiteDatabase db) {
        db.execSQL("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + SIM_VALID_UNTIL + " INTEGER");
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void deleteTable(SQLiteDatabase db) {
        db.execSQL(DELETE_TABLE);
    }

    /**
     * Returns every stored tracker, newest createdAt first. Any exception, including a malformed
     * location blob thrown from createTracker, is printed and ends the loop, so the caller gets
     * the trackers read before the failure rather than an error.
     */
    public static List<Tracker> query(SQLiteDatabase db) {
        final List<Tracker> trackers = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query(TABLE_NAME, COLUMNS, null, null, null, null, CREATED_AT + " DESC");
            while (cursor.moveToNext()) {
                trackers.add(createTracker(cursor));
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return trackers;
    }

    /**
     * Makes the table match the incoming list. Example: stored A and B, incoming B and C, so A is
     * deleted, B is updated keeping its stored location and status, and C is inserted as given. If
     * the incoming list repeats a device id, the later entry wins in the map. The steps run as
     * separate statements; this method opens no transaction itself.
     */
    public static Transaction<Tracker> put(SQLiteDatabase db, List<Tracker> trackers) {
        final List<Tracker> createdList = new ArrayList<>();
        final List<Tracker> updatedList = new ArrayList<>();
        final List<Tracker> deletedList = new ArrayList<>();
        final Map<String, Tracker> sourceMap = new HashMap<>();
        for (Tracker tracker : trackers) {
            sourceMap.put(tracker.deviceId(), tracker);
        }
        // The current rows come from query, so a read failure there yields a shorter list, and
        // rows missing from it are neither updated nor deleted.
        final List<Tracker> targetList = query(db);
        for (final Tracker target : targetList) {
            final Tracker source = sourceMap.get(target.deviceId());
            if (source == null) {
                deletedList.add(target);
            } else {
                // Keep the stored location and status, take the rest from the incoming tracker
                updatedList.add(Tracker.builder(target)
                        .setType(source.type())
                        .setPhoneNo(source.phoneNo())
                        .setName(source.name())
                        .setRole(source.role())
                        .setNotes(source.notes())
                        .setOwner(source.owner())
                        .setOwnerPhone(source.ownerPhone())
                        .setSharedPhones(source.sharedPhones())
                        .setCreatedAt(source.createdAt())
                        .setModifiedAt(source.modifiedAt())
                        .setSimValidUntil(source.simValidUntil())
                        .build());
                // Removing matched ids leaves only devices with no stored row in the map, which
                // the next loop inserts as created.
                sourceMap.remove(source.deviceId());
            }
        }
        for (final Tracker source : sourceMap.values()) {
            // New devices are written whole, including whatever location and status the incoming
            // tracker carries.
            insertOrUpdate(db, source);
            createdList.add(source);
        }
        for (final Tracker target : updatedList) {
            insertOrUpdate(db, target);
        }
        // Each deleted id is bound as a parameter, and placeHolders supplies one marker per
        // argument for the IN list.
        final String[] args = new String[deletedList.size()];
        for (int i = 0; i < args.length; ++i) {
            args[i] = deletedList.get(i).deviceId();
        }
        db.delete(TABLE_NAME, DEVICE_ID + " IN(" + DatabaseHelper.placeHolders(args.length) + ")", args);
        return Transaction.create(createdList, updatedList, deletedList);
    }

    /**
     * Upserts a single tracker and reports whether the row was new. The existence check must run
     * before the write, because after insertOrUpdate the row exists in either case.
     */
    public static Transaction<Tracker> put(SQLiteDatabase db, Tracker tracker) {
        Transaction<Tracker> tracks;
        Cursor cursor = db.query(TABLE_NAME, new String[]{DEVICE_ID}, DEVICE_ID + " = ?", new String[]{tracker.deviceId()}, null, null, null);
        // An empty cursor means no stored row with this device id, so the result is reported as
        // created.
        final boolean isCreate = !cursor.moveToFirst() || cursor.getCount() == 0;
        cursor.close();
        insertOrUpdate(db, tracker);
        if (isCreate) {
            tracks = Transaction.createCreated(tracker);
        } else {
            tracks = Transaction.createUpdated(tracker);
        }
        return tracks;
    }

    /**
     * Deleting an id that is not stored affects no rows and is not reported.
     */
    public static void delete(SQLiteDatabase db, Tracker tracker) {
        db.delete(TABLE_NAME, DEVICE_ID + " = ?", new String[]{tracker.deviceId()});
    }

    /**
     * A null or empty input returns an empty list without reading the table. Otherwise every
     * stored tracker is compared with the incoming location for its device id. The result holds
     * trackers given IDLE because no location arrived, plus trackers whose location changed.
     * Trackers whose location is unchanged are left out.
     */
    public static List<Tracker> updateLocations(SQLiteDatabase db, List<HuntLocation> locations) {
        if (locations == null || locations.size() == 0) {
            return Collections.emptyList();
        }
        final String[] args = new String[locations.size()];
        final Map<String, HuntLocation> sourceMap = new HashMap<>();
        for (int i = 0; i < args.length; ++i) {
            final HuntLocation location = locations.get(i);
            args[i] = location.deviceId();
            sourceMap.put(location.deviceId(), location);
        }
        // The map lookup below is by device id, so incoming locations for devices with no stored
        // tracker are ignored.
        final List<Tracker> trackers = query(db);
        final List<Tracker> updatedTrackers = new ArrayList<>();

        for (final Tracker tracker : trackers) {
            Timber.i("trackerLocationString");

            final HuntLocation oldLocation = tracker.location();
            final HuntLocation newLocation = sourceMap.get(tracker.deviceId());
            // A tracker with no incoming location is reset to IDLE with the current time, but this
            // branch only adds it to the result; the stored row is not rewritten here.
            if (newLocation == null) {
                Timber.i("tracker location null");
                final Tracker.Builder trackerBuilder =
                        Tracker.builder(tracker).setStatus("IDLE")
                                .setStatusUpdatedAt(System.currentTimeMillis());
                updatedTrackers.add(trackerBuilder.build());
                continue;
            }
            // The equals overload ignores validUntil, firmware and signal fields, so a location
            // that differs only in those is treated as unchanged and skipped.
            if (!equals(newLocation, oldLocation)) {
                final Tracker.Builder trackerBuilder = Tracker.builder(tracker).setLocation(newLocation);
                // Status is re-derived only when the location is newer than the last status
                // change; otherwise the new location is stored with the old status.
                if (tracker.statusUpdatedAt() < newLocation.updatedAt()) {
                    // Derive the status from the age of the new location and whether it has a fix
                    final long age = System.currentTimeMillis() - newLocation.updatedAt();
                    // Example: a fix 10000 ms old gives TRACKING, while one 20000 ms old falls to
                    // IDLE. Without a fix, TRACKING_STARTED always moves to SEARCHING_GPS,
                    // SEARCHING_GPS is kept only while the data is under 5000 ms old, and every
                    // other case becomes IDLE.
                    if (!isNull(newLocation.location()) && age < 15000L) {
                        trackerBuilder.setStatus("TRACKING");
                    } else if (isNull(newLocation.location()) && "TRACKING_STARTED".equals(tracker.status())) {
                        trackerBuilder.setStatus("SEARCHING_GPS");
                    } else if (isNull(newLocation.location()) && "SEARCHING_GPS".equals(tracker.status()) && age < 5000L) {
                        trackerBuilder.setStatus("SEARCHING_GPS");
                    } else {
                        trackerBuilder.setStatus("IDLE");
                    }
                    // Stamping the current time makes statusUpdatedAt later than this location's
                    // updatedAt, so the same location arriving again cannot re-derive the status.
                    trackerBuilder.setStatusUpdatedAt(System.currentTimeMillis());
                }
                final Tracker t = trackerBuilder.build();
                insertOrUpdate(db, t);
                updatedTrackers.add(t);
            }
        }
        return updatedTrackers;
    }

    /**
     * CONFLICT_REPLACE deletes any row with the same deviceId and inserts a new one, so columns
     * left out of the ContentValues end up NULL rather than keeping their old values.
     */
    private static void insertOrUpdate(SQLiteDatabase db, Tracker tracker) {
        db.insertWithOnConflict(TABLE_NAME, null, createContentValues(tracker), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Maps every column from the tracker. The location columns are filled only when a location
     * exists; with none they stay absent, and the row replace in insertOrUpdate clears them.
     */
    private static ContentValues createContentValues(Tracker tracker) {
        final ContentValues values = new ContentValues();
        values.put(TYPE, tracker.type());
        values.put(DEVICE_ID, tracker.deviceId());
        values.put(PHONE_NO, tracker.phoneNo());
        values.put(NAME, tracker.name());
        values.put(ROLE, tracker.role());
        values.put(NOTES, tracker.notes());
        values.put(OWNER, tracker.owner());
        values.put(OWNER_PHONE, tracker.ownerPhone());
        values.put(SHARED_PHONES, tracker.sharedPhones());
        values.put(CREATED_AT, tracker.createdAt());
        values.put(MODIFIED_AT, tracker.modifiedAt());
        values.put(SIM_VALID_UNTIL, tracker.simValidUntil());
        values.put(INTERVAL, tracker.interval());
        values.put(STATUS, tracker.status());
        values.put(STATUS_UPDATED_AT, tracker.statusUpdatedAt());
        final HuntLocation location = tracker.location();
        if (location != null) {
            // This assumes a non-null inner Location whenever the HuntLocation itself is present.
            values.put(LOCATION_LATITUDE, location.location().getLatitude());
            values.put(LOCATION_LONGITUDE, location.location().getLongitude());
            values.put(LOCATION_BEARING, location.location().getBearing());
            values.put(LOCATION_TIME, location.updatedAt());
            values.put(LOCATION_TAIL, locationsToBlob(location.tail()));
            values.put(LOCATION_SHOW_PATH, DatabaseHelper.fromBoolean(location.showPath()));
            values.put(LOCATION_PATH, locationsToBlob(location.path()));
            values.put(LOCATION_VOLTAGE, location.voltage());
            values.put(VALID_UNTIL, location.validUntil());
            values.put(FW_UPDATE_VERSION, location.fwUpdateVersion());
            values.put(FW_VERSION, location.fwVersion());
            values.put(GPS_SIGNAL, location.gpsSignal());
            values.put(GSM_SIGNAL, location.gsmSignal());
        }
        return values;

    }

    /**
     * Rebuilds a Tracker from the cursor's current row. A location is attached only when latitude,
     * longitude and location time are all non-null; otherwise the tracker's location is null.
     */
    private static Tracker createTracker(Cursor cursor) {
        final String type = cursor.getString(cursor.getColumnIndex(TYPE));
        final String deviceId = cursor.getString(cursor.getColumnIndex(DEVICE_ID));
        final String phoneNo = cursor.getString(cursor.getColumnIndex(PHONE_NO));
        final String name = cursor.getString(cursor.getColumnIndex(NAME));
        final String role = cursor.getString(cursor.getColumnIndex(ROLE));
        final String notes = cursor.getString(cursor.getColumnIndex(NOTES));
        final String owner = cursor.getString(cursor.getColumnIndex(OWNER));
        final String ownerPhone = cursor.getString(cursor.getColumnIndex(OWNER_PHONE));
        final String sharedPhones = cursor.getString(cursor.getColumnIndex(SHARED_PHONES));
        final long createdAt = cursor.getLong(cursor.getColumnIndex(CREATED_AT));
        final long modifiedAt = cursor.getLong(cursor.getColumnIndex(MODIFIED_AT));
        final long simValidUntil = cursor.getLong(cursor.getColumnIndex(SIM_VALID_UNTIL));
        final Integer interval = DatabaseHelper.getInteger(cursor, INTERVAL);
        final String status = cursor.getString(cursor.getColumnIndex(STATUS));
        final long statusUpdatedAt = cursor.getLong(cursor.getColumnIndex(STATUS_UPDATED_AT));
        final Double latitude = DatabaseHelper.getDouble(cursor, LOCATION_LATITUDE);
        final Double longitude = DatabaseHelper.getDouble(cursor, LOCATION_LONGITUDE);
        final Long locationTime = DatabaseHelper.getLong(cursor, LOCATION_TIME);
        HuntLocation location = null;
        if (latitude != null && longitude != null && locationTime != null) {
            final String voltage = DatabaseHelper.getString(cursor, LOCATION_VOLTAGE);
            final Float bearing = DatabaseHelper.getFloat(cursor, LOCATION_BEARING);
            final boolean showPath = DatabaseHelper.toBoolean(cursor.getInt(cursor.getColumnIndex(LOCATION_SHOW_PATH)));
            int idx = cursor.getColumnIndex(LOCATION_TAIL);
            // A NULL blob gives an empty list, while a stored blob is parsed and may throw on
            // malformed text, which query catches.
            final List<Location> tail = cursor.isNull(idx) ? Collections.<Location>emptyList() : locationsFromBlob(cursor.getBlob(idx));
            idx = cursor.getColumnIndex(LOCATION_PATH);
            final List<Location> path = cursor.isNull(idx) ? Collections.<Location>emptyList() : locationsFromBlob(cursor.getBlob(idx));
            // The point's time is not set here; the location timestamp is carried by the
            // HuntLocation's updatedAt instead.
            final Location l = new Location(LocationService.UNKNOWN);
            l.setLatitude(latitude);
            l.setLongitude(longitude);
            // A missing bearing becomes 0, which the location comparison then treats as an
            // ordinary bearing value.
            l.setBearing(bearing == null ? 0f : bearing);
            // Rows written before upgradeTrackerExtras hold NULL in these columns, so they fall
            // back to 0 for validUntil and an empty string for the text fields.
            final long validUntil = !cursor.isNull(cursor.getColumnIndex(VALID_UNTIL)) ? DatabaseHelper.getLong(cursor, VALID_UNTIL) : 0;
            final String fwUpdateVersion = !cursor.isNull(cursor.getColumnIndex(FW_UPDATE_VERSION)) ? DatabaseHelper.getString(cursor, FW_UPDATE_VERSION) : "";
            final String fwVersion = !cursor.isNull(cursor.getColumnIndex(FW_VERSION)) ? DatabaseHelper.getString(cursor, FW_VERSION) : "";
            final String gpsSignal = !cursor.isNull(cursor.getColumnIndex(GPS_SIGNAL)) ? DatabaseHelper.getString(cursor, GPS_SIGNAL) : "";
            final String gsmSignal = !cursor.isNull(cursor.getColumnIndex(GSM_SIGNAL)) ? DatabaseHelper.getString(cursor, GSM_SIGNAL) : "";
            // The location is not tied to any hunt, so it gets the null hunt's code, and its name,
            // role and phone number are copied from the tracker row.
            location = HuntLocation.builder()
                    .setHuntCode(Hunt.NULL.code())
                    .setLocation(l)
                    .setRole(role)
                    .setName(name)
                    .setPhoneNo(phoneNo)
                    .setUpdatedAt(locationTime)
                    .setDeviceId(deviceId)
                    .setTail(tail)
                    .setShowPath(showPath)
                    .setPath(path)
                    .setVoltage(voltage)
                    .setValidUntil(validUntil)
                    .setFwUpdateVersion(fwUpdateVersion)
                    .setFwVersion(fwVersion)
                    .setGpsSignal(gpsSignal)
                    .setGsmSignal(gsmSignal)
                    .build();
        }
        return Tracker.builder()
                .setType(type)
                .setDeviceId(deviceId)
                .setPhoneNo(phoneNo)
                .setName(name)
                .setRole(role)
                .setNotes(notes)
                .setOwner(owner)
                .setOwnerPhone(ownerPhone)
                .setSharedPhones(sharedPhones)
                .setCreatedAt(createdAt)
                .setModifiedAt(modifiedAt)
                .setSimValidUntil(simValidUntil)
                .setInterval(interval)
                .setStatus(status)
                .setStatusUpdatedAt(statusUpdatedAt)
                .setLocation(location)
                .build();
    }

    // Encodes points as "lat,lon,time" entries separated by ';'
    private static byte[] locationsToBlob(List<Location> locations) {
        // Only latitude, longitude and time are written, so bearing is lost on a round trip. An
        // empty list produces an empty byte array.
        final String[] arr1 = new String[locations.size()];
        for (int i = 0; i < arr1.length; ++i) {
            final Location location = locations.get(i);
            final String[] arr2 = {
                    String.valueOf(location.getLatitude()),
                    String.valueOf(location.getLongitude()),
                    String.valueOf(location.getTime())
            };
            arr1[i] = TextUtils.join(",", arr2);
        }
        // getBytes uses the platform default charset, matching the new String(blob) call in
        // locationsFromBlob.
        return TextUtils.join(";", arr1).getBytes();
    }

    /**
     * Reverses locationsToBlob. An empty blob splits into no entries and gives an empty list. An
     * entry with fewer than three fields or a non-numeric value throws instead of being skipped.
     */
    private static List<Location> locationsFromBlob(byte[] blob) {
        final List<Location> locations = new ArrayList<>();
        final String[] arr1 = TextUtils.split(new String(blob), ";");
        for (String anArr1 : arr1) {
            final String[] arr2 = TextUtils.split(anArr1, ",");
            Location l = new Location(LocationService.UNKNOWN);
            l.setLatitude(Double.parseDouble(arr2[0]));
            l.setLongitude(Double.parseDouble(arr2[1]));
            l.setTime(Long.parseLong(arr2[2]));
            locations.add(l);
        }
        return locations;
    }

    /**
     * A point at exactly (0, 0) counts as having no fix, the same as a null location; && binds
     * tighter than ||, so both coordinates must be zero.
     */
    private static boolean isNull(Location location) {
        return location == null || location.getLatitude() == 0 && location.getLongitude() == 0;
    }

    /**
     * Two null locations are equal, and one null against one present is unequal. Otherwise it
     * compares the point, updatedAt, tail, showPath, path and voltage; voltage is compared with
     * equals, so the source voltage must be non-null when both locations are present.
     */
    private static boolean equals(HuntLocation source, HuntLocation target) {
        return source == null && target == null || source != null && target != null
                && equals(source.location(), target.location())
                && source.updatedAt() == target.updatedAt()
                && equals(source.tail(), target.tail())
                && source.showPath() == target.showPath()
                && equals(source.path(), target.path())
                && source.voltage().equals(target.voltage());
    }

    /**
     * Compares coordinates and bearing only; point times are ignored, so tail or path points that
     * differ only in time compare equal.
     */
    private static boolean equals(Location p1, Location p2) {
        return p1.getLatitude() == p2.getLatitude() && p1.getLongitude() == p2.getLongitude() && p1.getBearing() == p2.getBearing();
    }

    /**
     * Order-sensitive: lists with the same points in a different order are unequal, and a size
     * mismatch returns false before any point is compared.
     */
    private static boolean equals(List<Location> points1, List<Location> points2) {
        if (points1.size() != points2.size()) {
            return false;
        }
        for (int i = 0; i < points1.size(); ++i) {
            if (!equals(points1.get(i), points2.get(i))) {
                return false;
            }
        }
        return true;
    }
}
