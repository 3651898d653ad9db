/*
 * Keeps Team records in the "teams" SQLite table, one row per team, with each team's permissions
 * packed into a blob. The list form of put brings the table in line with a complete incoming list.
 * Teams count as equal when their uuid, name and permission values match. The single-team put
 * upserts and reports the team as created or updated, and delete removes a team by uuid. Each
 * permission is written as its uuid, createdAt and value, but only the value is read back.
 */
package ee.galrazo.app.android.infrastructure.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import ee.galrazo.app.android.model.Team;
import ee.galrazo.app.android.model.TeamPermission;
import ee.galrazo.app.android.model.Transaction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class TeamTable implements DatabaseHelper.Table {

    private static final String TABLE_NAME = "teams";

    private static final String UUID = "uuid";
    private static final String TEAM_NAME = "name";
    private static final String CREATED_AT = "created";
    private static final String TEAM_PERMISSIONS = "permissions";

    static final String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " ("
                    + UUID + " TEXT PRIMARY KEY NOT NULL,"
                    + TEAM_NAME + " TEXT NOT NULL,"
                    + CREATED_AT + " INTEGER NOT NULL,"
                    + TEAM_PERMISSIONS + " BLOB NOT NULL"
                    + ");";

    static final String DELETE_TABLE =
            "DROP TABLE IF EXISTS " + TABLE_NAME + ";";

    private static final String[] COLUMNS = {
            UUID, TEAM_NAME, CREATED_AT, TEAM_PERMISSIONS
    };

    @Override
    public void createTable(SQLiteDatabase db) {
        createTeamTable(db);
    }

    /**
     * A static entry point for creating the table without an instance; createTable delegates to
     * it.
     */
    public static void createTeamTable(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
    }

    public static Transaction<Team> put(SQLiteDatabase db, Team team) {
        Cursor cursor = db.query(TABLE_NAME, new String[]{UUID}, UUID + " = ?", new String[]{team.uuid()}, null, null, null);
        // The value is true when no row has this uuid. The check runs before the upsert, because
        // after the write the row always exists.
        boolean created = !cursor.moveToFirst() || cursor.getCount() == 0;
        cursor.close();
        insertOrUpdate(db, team);
        return created ?
                Transaction.createCreated(team) :
                Transaction.createUpdated(team);
    }

    @Override
    public void deleteTable(SQLiteDatabase db) {
        db.execSQL(DELETE_TABLE);
    }

    public static List<Team> query(SQLiteDatabase db) {
        List<Team> result = new ArrayList<>();
        // No ORDER BY is given, so the rows come back in whatever order SQLite returns.
        Cursor cursor = db.query(TABLE_NAME, COLUMNS, null, null, null, null, null);
        while (cursor.moveToNext()) {
            result.add(createTeam(cursor));
        }
        cursor.close();
        return result;
    }

    /**
     * teams must not be null, because its size is read at once. Example: the table holds T1 and
     * T2, and the list holds T2 with a new name plus T3. The result has T3 as created, the renamed
     * T2 as updated and T1 as deleted.
     */
    public static Transaction<Team> put(SQLiteDatabase db, List<Team> teams) {
        List<Team> created = new ArrayList<>();
        List<Team> updated = new ArrayList<>();
        List<Team> deleted = new ArrayList<>();

        Timber.i("Teams put, teams size = " + teams.size());

        Map<String, Team> map = new HashMap<>();
        for (Team team : teams) {
            map.put(team.uuid(), team);
        }
        for (Team team : query(db)) {
            Team remoteTeam = map.get(team.uuid());
            if (remoteTeam == null) {
                // Deleted
                deleted.add(team);
            } else {
                // Existing
                if (!teamsEqual(team, remoteTeam)) {
                    // The incoming version is the one stored. A change only in createdAt, or in a
                    // permission's uuid or createdAt, does not mark the team as updated, because
                    // teamsEqual ignores those fields.
                    updated.add(remoteTeam);
                }
                // Removing each matched uuid leaves only teams that have no row, so the next loop
                // inserts exactly those.
                map.remove(remoteTeam.uuid());
            }
        }
        // New
        for (Team team : map.values()) {
            insertOrUpdate(db, team);
            created.add(team);
        }
        // Updated
        for (Team team : updated) {
            insertOrUpdate(db, team);
        }
        // The uuids of deleted rows become the bind arguments, one placeholder per uuid.
        String[] deleteArgs = new String[deleted.size()];
        for (int i = 0; i < deleteArgs.length; i++) {
            deleteArgs[i] = deleted.get(i).uuid();
        }
        db.delete(TABLE_NAME, UUID + " IN(" + DatabaseHelper.placeHolders(deleteArgs.length) + ")", deleteArgs);
        return Transaction.create(created, updated, deleted);
    }

    private static void insertOrUpdate(SQLiteDatabase db, Team team) {
        // CONFLICT_REPLACE replaces the whole row that has the same uuid, so inserts and updates
        // share this one call.
        db.insertWithOnConflict(TABLE_NAME, null, createContentValues(team), SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Removes the row for this uuid and returns no Transaction. An unknown uuid deletes nothing.
     */
    public static void delete(SQLiteDatabase db, Team team) {
        db.delete(TABLE_NAME, UUID + " = ?", new String[]{team.uuid()});
    }

    private static Team createTeam(Cursor cursor) {
        String uuid = cursor.getString(cursor.getColumnIndex(UUID));
        String name = cursor.getString(cursor.getColumnIndex(TEAM_NAME));
        long createdAt = cursor.getLong(cursor.getColumnIndex(CREATED_AT));
        // Only the permission value of each entry survives the round trip through the blob.
        List<TeamPermission> permissions = permissionsFromBlob(cursor.getBlob(cursor.getColumnIndex(TEAM_PERMISSIONS)));
        return Team.builder().setUuid(uuid).setName(name).setCreatedAt(createdAt).setPermissions(permissions).build();
    }

    private static ContentValues createContentValues(Team team) {
        ContentValues values = new ContentValues();
        values.put(UUID, team.uuid());
        values.put(TEAM_NAME, team.name());
        values.put(CREATED_AT, team.createdAt());
        values.put(TEAM_PERMISSIONS, permissionsToBlob(team.permissions()));
        return values;
    }

    /**
     * Names are compared with TextUtils.equals, which also treats two nulls as equal. Permission
     * values are compared as ordered lists, so the same permissions in a different order count as
     * a change.
     */
    private static boolean teamsEqual(Team remoteTeam, Team localTeam) {
        // Teams are compared by uuid, name and permission values
        return remoteTeam.uuid().equals(localTeam.uuid())
                && TextUtils.equals(remoteTeam.name(), localTeam.name())
                && permissionValues(remoteTeam).equals(permissionValues(localTeam));
    }

    /**
     * Collects String.valueOf of each permission value, in the team's own order.
     */
    private static List<String> permissionValues(Team team) {
        List<String> values = new ArrayList<>();
        for (TeamPermission permission : team.permissions()) {
            values.add(String.valueOf(permission.permission()));
        }
        return values;
    }

    /**
     * Example: permissions with uuids u1 and u2, createdAt 100 and 200, and values P and Q become
     * "u1,100,P;u2,200,Q". The string is then encoded with the platform default charset. No field
     * may contain ',' or ';', or the entries will not split back correctly.
     */
    private static byte[] permissionsToBlob(List<TeamPermission> permissions) {
        String[] perms = new String[permissions.size()];
        for (int i = 0; i < perms.length; i++) {
            TeamPermission permission = permissions.get(i);
            perms[i] = TextUtils.join(",", new String[]{String.valueOf(permission.uuid()), String.valueOf(permission.createdAt()), String.valueOf(permission.permission())});
        }
        return TextUtils.join(";", perms).getBytes();
    }

    private static List<TeamPermission> permissionsFromBlob(byte[] blob) {
        List<TeamPermission> permissions = new ArrayList<>();
        // Decodes the blob with the default charset, matching getBytes. An empty blob splits into
        // no entries and gives an empty list.
        String[] permissionStrings = TextUtils.split(new String(blob), ";");
        for (String permissionString : permissionStrings) {
            String[] data = TextUtils.split(permissionString, ",");
            // Only the third comma field, the permission value, is used to rebuild each
            // TeamPermission; the uuid and createdAt are dropped.
            String permission = data[2];
            permissions.add(TeamPermission.builder(permission).build());
        }
        return permissions;
    }
}
