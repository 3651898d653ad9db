/*
 * Persists chat messages in SQLite and merges incoming messages into the stored ones. query
 * returns all rows oldest first. The list form of put inserts unknown ids and rewrites known ones
 * only when their text or pending flag changed. The single-message form writes one message and
 * reports whether it was new. Both forms write through insertOrUpdate and createContentValues,
 * rows are read back through createChatMessage, and booleans are kept as 0 or 1 through
 * DatabaseHelper.
 */
package ee.galrazo.app.android.infrastructure.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import ee.galrazo.app.android.model.ChatMessage;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatMessageTable implements DatabaseHelper.Table {

    private static final String TABLE_NAME = "chat_message";
    private static final String ID = "id";
    private static final String HUNT_CODE = "hunt_code";
    private static final String USER_NAME = "user_name";
    private static final String USER_ROLE = "user_role";
    private static final String CREATED_AT = "created_at";
    private static final String TEXT = "message";
    private static final String CURRENT_USER = "is_current_user";
    private static final String PENDING = "is_pending";
    private static final String READ = "is_read";

    /**
     * The three flag columns are INTEGER because SQLite has no boolean type; createContentValues
     * writes 0 or 1, and createChatMessage treats any non-zero value as true.
     */
    private static final String CREATE_TABLE = "CREATE TABLE "
            + TABLE_NAME + " ("
            + ID + " TEXT PRIMARY KEY NOT NULL,"
            + HUNT_CODE + " TEXT NOT NULL,"
            + USER_NAME + " TEXT NOT NULL,"
            + USER_ROLE + " TEXT NOT NULL,"
            + CREATED_AT + " INTEGER NOT NULL,"
            + TEXT + " TEXT NOT NULL,"
            + CURRENT_USER + " INTEGER NOT NULL,"
            + PENDING + " INTEGER NOT NULL,"
            + READ + " INTEGER NOT NULL);";

    private static final String DELETE_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME + ";";

    private static final String[] COLUMNS = {
            ID,
            HUNT_CODE,
            USER_NAME,
            USER_ROLE,
            CREATED_AT,
            TEXT,
            CURRENT_USER,
            PENDING,
            READ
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
     * Sorting by created_at ascending gives messages in time order; messages with equal timestamps
     * have no defined order among themselves.
     */
    public static List<ChatMessage> query(SQLiteDatabase database) {
        List<ChatMessage> chatMessages = new ArrayList<>();
        Cursor cursor = database.query(
                TABLE_NAME,
                COLUMNS,
                null,
                null,
                null,
                null,
                CREATED_AT + " ASC"
        );
        while (cursor.moveToNext()) {
            ChatMessage chatMessage = createChatMessage(cursor);
            chatMessages.add(chatMessage);
        }
        cursor.close();
        return chatMessages;
    }

    /**
     * Merges instead of replacing: stored messages that are missing from the input stay untouched,
     * which is why the returned Transaction's deleted list is always empty.
     */
    public static Transaction<ChatMessage> put(SQLiteDatabase database, List<ChatMessage> chatMessages) {
        List<ChatMessage> created = new ArrayList<>();
        List<ChatMessage> updated = new ArrayList<>();
        Map<String, ChatMessage> messagesById = new HashMap<>();
        for (ChatMessage chatMessage : chatMessages) {
            messagesById.put(chatMessage.id(), chatMessage);
        }
        List<ChatMessage> oldChatMessages = query(database);
        for (ChatMessage oldMessage : oldChatMessages) {
            ChatMessage newMessage = messagesById.get(oldMessage.id());
            if (newMessage == null) {
                continue;
            }
            // Only text and pending are compared, so a change in read, user or timestamp alone
            // does not rewrite the row. Example: a stored message with pending true that arrives
            // with pending false is updated, while one that arrives with only read flipped is
            // skipped.
            if (!oldMessage.text().equals(newMessage.text())
                    || oldMessage.pending() != newMessage.pending()) {
                // The stored currentUser flag is kept over the incoming one, so a list update
                // never changes which messages count as the current user's.
                updated.add(ChatMessage.createWithCurrentUser(newMessage, oldMessage.currentUser()));
            }
            // Entries still in the map after this loop have no stored row; they are inserted as
            // given, including their own currentUser flag.
            messagesById.remove(newMessage.id());
        }
        for (ChatMessage newMessage : messagesById.values()) {
            insertOrUpdate(database, newMessage);
            created.add(newMessage);
        }
        for (ChatMessage updatedMessage : updated) {
            insertOrUpdate(database, updatedMessage);
        }
        return Transaction.create(created, updated, Collections.emptyList());
    }

    /**
     * Existence is checked before the write because insertOrUpdate replaces silently and cannot
     * tell a new row from an existing one. Unlike the list form, this always writes and keeps the
     * incoming currentUser flag, and the check only decides whether the result reports the message
     * as created or updated.
     */
    public static Transaction<ChatMessage> put(SQLiteDatabase database, ChatMessage chatMessage) {
        Cursor cursor = database.query(
                TABLE_NAME,
                new String[]{ID},
                ID + " = ?",
                new String[]{chatMessage.id()},
                null,
                null,
                null
        );
        boolean creating = !cursor.moveToFirst() || cursor.getCount() == 0;
        cursor.close();
        insertOrUpdate(database, chatMessage);
        return creating
                ? Transaction.createCreated(chatMessage)
                : Transaction.createUpdated(chatMessage);
    }

    /**
     * CONFLICT_REPLACE swaps out any row with the same id, so this serves both inserts and
     * updates.
     */
    private static void insertOrUpdate(SQLiteDatabase database, ChatMessage chatMessage) {
        ContentValues values = createContentValues(chatMessage);
        database.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The user is rebuilt from name and role only, so special messages, which are stored with
     * empty strings, come back with a User whose name and role are empty.
     */
    private static ChatMessage createChatMessage(Cursor cursor) {
        return ChatMessage.create(
                cursor.getString(cursor.getColumnIndex(ID)),
                cursor.getString(cursor.getColumnIndex(HUNT_CODE)),
                User.builder()
                        .setName(cursor.getString(cursor.getColumnIndex(USER_NAME)))
                        .setRole(cursor.getString(cursor.getColumnIndex(USER_ROLE)))
                        .build(),
                cursor.getLong(cursor.getColumnIndex(CREATED_AT)),
                cursor.getString(cursor.getColumnIndex(TEXT)),
                DatabaseHelper.toBoolean(cursor.getInt(cursor.getColumnIndex(CURRENT_USER))),
                DatabaseHelper.toBoolean(cursor.getInt(cursor.getColumnIndex(PENDING))),
                DatabaseHelper.toBoolean(cursor.getInt(cursor.getColumnIndex(READ)))
        );
    }

    private static ContentValues createContentValues(ChatMessage chatMessage) {
        // Special messages store an empty name and role instead of the message's user, which still
        // satisfies the NOT NULL columns.
        String userName = chatMessage.isSpecialMessage() ? "" : chatMessage.user().name();
        String userRole = chatMessage.isSpecialMessage() ? "" : chatMessage.user().role();
        ContentValues values = new ContentValues();
        values.put(ID, chatMessage.id());
        values.put(HUNT_CODE, chatMessage.huntCode());
        values.put(USER_NAME, userName);
        values.put(USER_ROLE, userRole);
        values.put(CREATED_AT, chatMessage.createdAt());
        values.put(TEXT, chatMessage.text());
        values.put(CURRENT_USER, DatabaseHelper.fromBoolean(chatMessage.currentUser()));
        values.put(PENDING, DatabaseHelper.fromBoolean(chatMessage.pending()));
        values.put(READ, DatabaseHelper.fromBoolean(chatMessage.read()));
        return values;
    }
}
