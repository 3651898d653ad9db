/*
 * Converts a Team to and from a JSON object with uuid, name, created time and a permissions array.
 * Writing always emits an empty permissions array. Reading pulls out the uuid, name and created
 * time and builds the Team through its builder, so permissions never pass through this adapter in
 * either direction.
 */
package ee.galrazo.app.android.infrastructure.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import ee.galrazo.app.android.model.Team;
import ee.galrazo.app.android.model.TeamPermission;

import java.lang.reflect.Type;

public class TeamJsonSerializer implements JsonSerializer<Team>, JsonDeserializer<Team> {

    private static final String UUID = "uuid";
    private static final String NAME = "name";
    private static final String CREATED = "created";
    private static final String PERMISSIONS = "permissions";

    @Override public JsonElement serialize(Team src, Type typeOfSrc, JsonSerializationContext context) {
        // A null Team is written as JSON null.
        if (src == null) return JsonNull.INSTANCE;

        JsonObject object = new JsonObject();
        object.addProperty(UUID, src.uuid());
        object.addProperty(NAME, src.name());
        object.addProperty(CREATED, src.createdAt());

        // Permissions are not written; the array stays empty
        JsonArray permissionsArray = new JsonArray();
        for (TeamPermission permission : src.permissions()) {
            new JsonObject();
        }

        object.add(PERMISSIONS, permissionsArray);
        return object;
    }

    @Override public Team deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // JSON null gives a null Team; a non-object element fails with IllegalArgumentException.
        if (json == null || json.isJsonNull()) return null;
        if (!json.isJsonObject()) throw new IllegalArgumentException("Team has to be JsonObject, given: " + json);

        JsonObject object = json.getAsJsonObject();
        String uuid = GsonUtils.getAsString(object, UUID);
        String name = GsonUtils.getAsString(object, NAME);
        // The permissions array is looked up but its result is not kept.
        GsonUtils.getAsJsonArray(object, PERMISSIONS);
        long createdAt = GsonUtils.getAsLong(object, CREATED);

        // Only name, uuid and createdAt are set; every other Team property is left to whatever the
        // builder supplies by default.
        return Team.builder()
            .setName(name)
            .setUuid(uuid)
            .setCreatedAt(createdAt)
            .build();
    }
}
