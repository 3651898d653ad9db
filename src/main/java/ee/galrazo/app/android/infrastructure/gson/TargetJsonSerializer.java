/*
 * Writes a Target as an object with a "latLng" and a "huntLocation" entry. Both entries are handed
 * to the Gson context, so whatever adapters are registered for LatLng and HuntLocation produce and
 * read them. Reading prefers the coordinate: a Target is built from the LatLng when one is
 * present, and from the hunt location otherwise.
 */
package ee.galrazo.app.android.infrastructure.gson;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.Target;

import java.lang.reflect.Type;

public class TargetJsonSerializer implements JsonSerializer<Target>, JsonDeserializer<Target> {

    private static final String LAT_LNG = "latLng";
    private static final String HUNT_LOCATION = "huntLocation";

    @Override public JsonElement serialize(Target src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) return JsonNull.INSTANCE;

        JsonObject object = new JsonObject();
        object.add(LAT_LNG, context.serialize(src.latLng(), LatLng.class));
        object.add(HUNT_LOCATION, context.serialize(src.huntLocation(), HuntLocation.class));
        return object;
    }

    @Override public Target deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Null input maps to the Target.NULL instance rather than to null.
        if (json == null || json.isJsonNull()) return Target.NULL;

        // The element is cast directly, so a non-object element fails with ClassCastException.
        JsonObject object = (JsonObject) json;
        LatLng latLng = context.deserialize(object.get(LAT_LNG), LatLng.class);
        HuntLocation huntLocation = context.deserialize(object.get(HUNT_LOCATION), HuntLocation.class);
        // When both entries are present the hunt location is ignored; without a LatLng the Target
        // is built from whatever the hunt location deserialized to, which may be null.
        return latLng != null
            ? Target.create(latLng)
            : Target.create(huntLocation);
    }
}
