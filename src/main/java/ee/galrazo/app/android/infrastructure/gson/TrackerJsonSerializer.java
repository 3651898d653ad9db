/*
 * Converts a Tracker to and from a flat JSON object for Gson. The device id travels under "imei".
 * Shared phones stay a single string and are passed through unchanged, with no splitting or adding
 * of the owner. Reading builds the Tracker through its builder and additionally picks up
 * "validUntil", which writing does not emit.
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

import ee.galrazo.app.android.model.Tracker;

import java.lang.reflect.Type;

public class TrackerJsonSerializer implements JsonSerializer<Tracker>, JsonDeserializer<Tracker> {

    private static final String TYPE = "type";
    private static final String IMEI = "imei";
    /**
     * Camel-case "cellNumber" here, whereas the hunt location payload uses lower-case
     * "cellnumber"; the two are not interchangeable.
     */
    private static final String CELL_NUMBER = "cellNumber";
    private static final String SHARED_PHONES = "sharedPhones";
    private static final String NAME = "name";
    private static final String ROLE = "role";
    private static final String NOTES = "notes";
    private static final String OWNER = "owner";
    private static final String OWNER_PHONE = "ownerPhone";
    private static final String CREATED = "created";
    private static final String MODIFIED = "modified";
    /**
     * Read only; its value is stored on the Tracker as simValidUntil.
     */
    private static final String VALID_UNTIL = "validUntil";

    private static final String PHONE_NO_SEPARATOR = ",";

    @Override
    public JsonElement serialize(Tracker src, Type typeOfSrc, JsonSerializationContext context) {
        // A null Tracker is written as JSON null.
        if (src == null) return JsonNull.INSTANCE;

        JsonObject object = new JsonObject();
        object.addProperty(TYPE, src.type());
        object.addProperty(IMEI, src.deviceId());
        object.addProperty(CELL_NUMBER, src.phoneNo());
        object.addProperty(NAME, src.name());
        object.addProperty(ROLE, src.role());
        object.addProperty(NOTES, src.notes());
        object.addProperty(OWNER, src.owner());
        object.addProperty(OWNER_PHONE, src.ownerPhone());
        // The shared phones string is written exactly as the model holds it.
        object.addProperty(SHARED_PHONES, src.sharedPhones());
        object.addProperty(CREATED, src.createdAt());
        object.addProperty(MODIFIED, src.modifiedAt());

        return object;
    }

    @Override
    public Tracker deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // JSON null gives a null Tracker; a non-object element fails with
        // IllegalArgumentException.
        if (json == null || json.isJsonNull()) return null;
        if (!json.isJsonObject()) throw new IllegalArgumentException("Tracker has to be JsonObject, given: " + json);

        JsonObject object = json.getAsJsonObject();
        String type = GsonUtils.getAsString(object, TYPE);
        String deviceId = GsonUtils.getAsString(object, IMEI);
        String phoneNo = GsonUtils.getAsString(object, CELL_NUMBER);
        String sharedPhones = GsonUtils.getAsString(object, SHARED_PHONES);
        String name = GsonUtils.getAsString(object, NAME);
        String role = GsonUtils.getAsString(object, ROLE);
        String notes = GsonUtils.getAsString(object, NOTES);
        String owner = GsonUtils.getAsString(object, OWNER);
        String ownerPhone = GsonUtils.getAsString(object, OWNER_PHONE);
        // The created, modified and validUntil timestamps are all read as long values.
        long createdAt = GsonUtils.getAsLong(object, CREATED);
        long modifiedAt = GsonUtils.getAsLong(object, MODIFIED);
        long simValidUntil = GsonUtils.getAsLong(object, VALID_UNTIL);

        // Every value read above goes to the builder; validUntil is stored through
        // setSimValidUntil.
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
            .build();
    }
}
