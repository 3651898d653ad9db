/*
 * Converts a ChatMessage to and from a flat JSON object whose author is stored as separate name
 * and role strings. Serializing reads id, hunt code, user, creation time and text from the
 * message. Deserializing rebuilds a User from name and role only and passes three false flags to
 * ChatMessage.create, so only those fields come through a round trip.
 */
package ee.galrazo.app.android.infrastructure.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import ee.galrazo.app.android.model.ChatMessage;
import ee.galrazo.app.android.model.User;

import java.lang.reflect.Type;
import java.util.List;

public class ChatMessageJsonSerializer implements JsonSerializer<ChatMessage>, JsonDeserializer<ChatMessage> {

    /**
     * Gson token for List<ChatMessage>; generic types are erased at runtime, so it is passed to
     * Gson when reading a JSON array of messages.
     */
    public static final Type CHAT_MESSAGE_LIST_TYPE = new TypeToken<List<ChatMessage>>() {
    }.getType();
    private static final String ID = "id";
    private static final String PIN = "pin";
    private static final String AUTHOR = "author";
    private static final String ROLE = "role";
    private static final String TIMESTAMP = "timestamp";
    private static final String MESSAGE = "message";

    public ChatMessageJsonSerializer() {
    }

    @Override
    public JsonElement serialize(ChatMessage src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) {
            // A null message becomes JSON null.
            return JsonNull.INSTANCE;
        }

        JsonObject object = new JsonObject();
        object.addProperty(ID, src.id());
        // The hunt code is written under the key "pin", the same key HuntJsonSerializer uses for a
        // hunt's code.
        object.addProperty(PIN, src.huntCode());
        // Unlike HuntJsonSerializer, there is no null check on the user, so src.user() must be
        // non-null here or a NullPointerException is thrown.
        object.addProperty(AUTHOR, src.user().name());
        object.addProperty(ROLE, src.user().role());
        object.addProperty(TIMESTAMP, src.createdAt());
        object.addProperty(MESSAGE, src.text());
        return object;
    }

    @Override
    public ChatMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json != null && !json.isJsonNull()) {
            if (json.isJsonObject()) {
                JsonObject jsonObject = json.getAsJsonObject();

                String id = GsonUtils.getAsString(jsonObject, ID);
                String pin = GsonUtils.getAsString(jsonObject, PIN);
                String author = GsonUtils.getAsString(jsonObject, AUTHOR);
                String role = GsonUtils.getAsString(jsonObject, ROLE);
                // A missing or non-numeric timestamp becomes 0.
                long timestamp = GsonUtils.getAsLong(jsonObject, TIMESTAMP);
                String message = GsonUtils.getAsString(jsonObject, MESSAGE);

                // Only name and role are set on the User. The three boolean arguments are always
                // false for a message read from JSON.
                return ChatMessage.create(id, pin, User.builder()
                                .setName(author)
                                .setRole(role)
                                .build()
                        , timestamp, message, false, false, false);
            }
            // A non-object element throws IllegalArgumentException, not JsonParseException.
            throw new IllegalArgumentException("ChatMessage has to be JsonObject, given: " + json);
        }
        // A Java null or a JSON null yields null.
        return null;
    }
}
