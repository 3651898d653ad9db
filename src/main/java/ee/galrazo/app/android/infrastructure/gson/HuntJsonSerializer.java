/*
 * Converts a Hunt to and from a flat JSON object with creation time, creator name, creator phone
 * and code, the code stored under the key "pin". The creator User is flattened into two strings
 * and rebuilt with User.builder on the way back, then passed to Hunt.deserialize together with the
 * code and time.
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

import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.User;

import java.lang.reflect.Type;

public class HuntJsonSerializer implements JsonSerializer<Hunt>, JsonDeserializer<Hunt> {

    private static final String CREATED = "created";
    private static final String CREATOR = "creator";
    private static final String CREATOR_PHONE = "creatorPhone";
    private static final String PIN = "pin";

    public HuntJsonSerializer() {
    }

    @Override
    public JsonElement serialize(Hunt src, Type typeOfSrc, JsonSerializationContext context) {
        // A null hunt becomes JSON null.
        if (src == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject object = new JsonObject();
        object.addProperty(CREATED, src.createdAt());
        final User user = src.user();
        // With no user, the creator keys are left out. On reading they come back as empty strings,
        // so a User is still built: {"created":5,"pin":"A1"} gives a user with name "" and phone
        // "", code "A1" and time 5.
        if (user != null) {
            object.addProperty(CREATOR, user.name());
            object.addProperty(CREATOR_PHONE, user.phoneNo());
        }
        object.addProperty(PIN, src.code());
        return object;
    }

    @Override
    public Hunt deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json != null && !json.isJsonNull()) {
            if (json.isJsonObject()) {
                JsonObject jsonObject = json.getAsJsonObject();
                // A missing or non-numeric created value becomes 0.
                long created = GsonUtils.getAsLong(jsonObject, CREATED);
                String creator = GsonUtils.getAsString(jsonObject, CREATOR);
                String creatorPhone = GsonUtils.getAsString(jsonObject, CREATOR_PHONE);
                String pin = GsonUtils.getAsString(jsonObject, PIN);
                return Hunt.deserialize(User.builder()
                                .setName(creator)
                                .setPhoneNo(creatorPhone)
                                .build(),
                                pin, created);
            }
            // A non-object element throws IllegalArgumentException, not JsonParseException.
            throw new IllegalArgumentException("Hunt has to be JsonObject, given: " + json);
        }
        // A Java null or a JSON null yields null.
        return null;
    }
}
