/*
 * Maps a Place to and from a JSON object. On writing, the shared phone list is flattened into one
 * comma-joined string that always includes the creator's phone, and the type is written as a
 * prefixed key. Any GeoJSON string is parsed into a nested object. Reading reverses this: it
 * splits the phones and drops the creator again, treats (0, 0) as no coordinate, and keeps the
 * GeoJSON object as a string. createType lets the GeoJSON geometry decide the type before the type
 * string is considered.
 */
package ee.galrazo.app.android.infrastructure.gson;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonReader;

import ee.galrazo.app.android.model.Place;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlaceJsonSerializer implements JsonSerializer<Place>, JsonDeserializer<Place> {

    private static final String UUID = "uuid";
    private static final String CREATOR_PHONE = "creatorPhone";
    private static final String CREATED = "created";
    private static final String SHARED_PHONES = "sharedPhones";
    private static final String OWNER = "owner";
    private static final String NOTES = "notes";
    private static final String TYPE = "type";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String GEO_JSON = "geoJson";
    private static final String DELETED = "deleted";

    /**
     * The type travels as this prefix plus the Place.Type key, e.g. key k is written as
     * "ic_place_k"; createType strips the prefix again when reading.
     */
    private static final String TYPE_PREFIX = "ic_place_";
    private static final String PHONE_NO_SEPARATOR = ",";

    @Override
    public JsonElement serialize(Place src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) return JsonNull.INSTANCE;

        Place.Type type = src.type();
        LatLng latLng = src.latLng();
        String creatorPhone = src.creatorPhoneNo();

        // A copy lets the creator's phone be appended without touching the list in src. Example:
        // shared [A, B] with creator C is written as "A,B,C", and shared [A, C] with creator C
        // stays "A,C".
        List<String> sharedPhones = new ArrayList<>(src.sharedPhoneNos());
        if (!sharedPhones.contains(creatorPhone)) {
            sharedPhones.add(creatorPhone);
        }

        String joinedSharedPhones = TextUtils.join(PHONE_NO_SEPARATOR, sharedPhones);
        String typeStr = TYPE_PREFIX + type.key();
        // Without a LatLng both coordinates are null, so latitude and longitude are written as
        // JSON nulls; longitude is null whenever latitude is.
        Double latitude = latLng != null ? latLng.latitude : null;
        Double longitude = latitude != null ? latLng.longitude : null;

        JsonObject object = new JsonObject();

        object.addProperty(UUID, src.id());
        object.addProperty(CREATOR_PHONE, creatorPhone);
        object.addProperty(CREATED, src.createdAt());
        object.addProperty(SHARED_PHONES, joinedSharedPhones);
        object.addProperty(OWNER, src.owner());
        object.addProperty(NOTES, src.notes());
        object.addProperty(TYPE, typeStr);
        object.addProperty(LATITUDE, latitude);
        object.addProperty(LONGITUDE, longitude);
        // The stored GeoJSON string is sent as a nested object; a string that cannot be parsed, or
        // that is not a JSON object, is written as null.
        object.add(GEO_JSON, createGeoJsonObject(src.geoJson()));
        object.addProperty(DELETED, src.deleted());

        return object;
    }

    @Override public Place deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) return null;
        if (!json.isJsonObject()) throw new IllegalArgumentException("Place has to be JsonObject, given: " + json);

        JsonObject object = json.getAsJsonObject();
        String uuid = GsonUtils.getAsString(object, UUID);
        String creatorPhone = GsonUtils.getAsString(object, CREATOR_PHONE);
        long createdAt = GsonUtils.getAsLong(object, CREATED);
        String joinedSharedPhones = GsonUtils.getAsString(object, SHARED_PHONES);
        String owner = GsonUtils.getAsString(object, OWNER);
        String notes = GsonUtils.getAsString(object, NOTES);
        String type = GsonUtils.getAsString(object, TYPE);
        double latitude = GsonUtils.getAsDouble(object, LATITUDE);
        double longitude = GsonUtils.getAsDouble(object, LONGITUDE);
        JsonObject geoJsonObject = GsonUtils.getAsJsonObject(object, GEO_JSON);

        List<String> sharedPhones = new ArrayList<>();
        // Reverses the join done on writing: "A,B,C" with creator C gives [A, B]. remove drops
        // only the first matching entry.
        sharedPhones.addAll(Arrays.asList(TextUtils.split(joinedSharedPhones, PHONE_NO_SEPARATOR)));
        sharedPhones.remove(creatorPhone);

        Place.Type type1 = createType(type, geoJsonObject);
        // Exact (0, 0) is read as "no coordinate", so a place at that point comes back with a null
        // LatLng.
        LatLng latLng = latitude == 0d && longitude == 0d ? null : new LatLng(latitude, longitude);
        // toString re-serializes the object, so the returned GeoJSON may differ in whitespace or
        // formatting from the original string.
        String geoJson = geoJsonObject != null ? geoJsonObject.toString() : null;

        return Place.create(uuid, creatorPhone, createdAt, sharedPhones, owner, notes, type1, latLng, geoJson);
    }

    @Nullable
    private static String getGeoJsonType(@Nullable JsonObject object) {
        if (object == null) return null;

        JsonObject geometryObject = GsonUtils.getAsJsonObject(object, "geometry");
        if (geometryObject == null) return null;

        return GsonUtils.getAsString(geometryObject, "type");
    }

    /**
     * Geometry takes priority: LineString gives PATH and Polygon gives AREA, whatever the type
     * string says. Otherwise the "ic_place_" prefix is stripped if present and the rest goes to
     * Place.Type.create, so "ic_place_k" and "k" map alike. type must be non-null when the
     * geometry does not decide.
     */
    public static Place.Type createType(String type, @Nullable JsonObject geoJson) {
        final String geoJsonType = getGeoJsonType(geoJson);

        if (TextUtils.equals(geoJsonType, "LineString")) {
            return Place.Type.PATH;
        }

        if (TextUtils.equals(geoJsonType, "Polygon")) {
            return Place.Type.AREA;
        }

        String keyword = type.startsWith(TYPE_PREFIX)
            ? type.substring(TYPE_PREFIX.length())
            : type;

        return Place.Type.create(keyword);
    }

    @Nullable
    public static JsonObject createGeoJsonObject(@Nullable String geoJson) {
        if (geoJson == null) return null;

        try {
            StringReader reader = new StringReader(geoJson);
            JsonReader jsonReader = new JsonReader(reader);
            jsonReader.setLenient(true);
            JsonElement jsonElement = Streams.parse(jsonReader);
            if (jsonElement == null || !jsonElement.isJsonObject()) {
                return null;
            }
            return jsonElement.getAsJsonObject();

        } catch (JsonParseException ignore) {
            return null;
        }
    }
}
