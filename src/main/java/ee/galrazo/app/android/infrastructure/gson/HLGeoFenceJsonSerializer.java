/*
 * Converts HLGeoFence values to and from flat JSON objects with Gson. serialize copies each
 * accessor into a property, and deserialize passes the same keys into HLGeoFence's builder. Both
 * directions share the key constants, so a fence written here reads back into the same fields. A
 * null fence maps to JSON null and back, and any other JSON that is not an object is rejected.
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

import ee.galrazo.app.android.model.HLGeoFence;

import java.lang.reflect.Type;

/**
 * Gson adapter for HLGeoFence, sent to and read from the geofence endpoints. The keys are the
 * accessor names; "ownerTelNo" selects the fences in geofence/byphone.
 */
public class HLGeoFenceJsonSerializer implements JsonSerializer<HLGeoFence>, JsonDeserializer<HLGeoFence> {

    /**
     * There is one key per fence field. Renaming a constant changes both the JSON written and the
     * JSON expected on reading, so each key has to match the field name used on the other side.
     */
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String OWNER_TEL_NO = "ownerTelNo";
    private static final String TRACKER_IMEI = "attachedTrackerIMEI";
    private static final String TRACKER_PHONE = "attachedTrackerPhone";
    private static final String TRACKER_NAME = "attachedTrackerName";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String DIAMETER = "diameter";
    private static final String CREATED_AT = "createdAt";

    @Override
    public JsonElement serialize(HLGeoFence src, Type typeOfSrc, JsonSerializationContext context) {
        // Gson can hand over null for a null field or list entry; returning JsonNull keeps the
        // output valid instead of calling accessors on null.
        if (src == null) return JsonNull.INSTANCE;

        JsonObject object = new JsonObject();
        // addProperty stores a null String or Number as JSON null, so unset fields are still
        // written as keys with null values.
        object.addProperty(ID, src.id());
        object.addProperty(NAME, src.name());
        object.addProperty(OWNER_TEL_NO, src.ownerTelNo());
        object.addProperty(TRACKER_IMEI, src.attachedTrackerIMEI());
        object.addProperty(TRACKER_PHONE, src.attachedTrackerPhone());
        object.addProperty(TRACKER_NAME, src.attachedTrackerName());
        object.addProperty(LATITUDE, src.latitude());
        object.addProperty(LONGITUDE, src.longitude());
        object.addProperty(DIAMETER, src.diameter());
        object.addProperty(CREATED_AT, src.createdAt());
        return object;
    }

    @Override
    public HLGeoFence deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // This mirrors serialize: JSON null reads back as a null fence, not as an empty one.
        if (json == null || json.isJsonNull()) return null;
        // Arrays and primitives fail here with IllegalArgumentException, which is not a
        // JsonParseException.
        if (!json.isJsonObject()) throw new IllegalArgumentException("HLGeoFence has to be JsonObject, given: " + json);

        JsonObject object = json.getAsJsonObject();
        return HLGeoFence.builder()
            .setId(GsonUtils.getAsString(object, ID))
            .setName(GsonUtils.getAsString(object, NAME))
            .setOwnerTelNo(GsonUtils.getAsString(object, OWNER_TEL_NO))
            .setAttachedTrackerIMEI(GsonUtils.getAsString(object, TRACKER_IMEI))
            .setAttachedTrackerPhone(GsonUtils.getAsString(object, TRACKER_PHONE))
            .setAttachedTrackerName(GsonUtils.getAsString(object, TRACKER_NAME))
            .setLatitude(GsonUtils.getAsDouble(object, LATITUDE))
            .setLongitude(GsonUtils.getAsDouble(object, LONGITUDE))
            .setDiameter(GsonUtils.getAsInt(object, DIAMETER))
            .setCreatedAt(GsonUtils.getAsLong(object, CREATED_AT))
            .build();
    }
}
