/*
 * Converts a HuntLocation to and from one flat JSON object for Gson, in both directions. serialize
 * writes the identity fields, the current position and bearing, and a "tail" array of earlier
 * points, each with latitude, longitude and time. deserialize reads the same keys back and builds
 * android Location objects for the position and for each tail point. It also reads an optional
 * "trackerExtras" object, sorts the tail newest first and hands everything to
 * HuntLocation.deserialize. No state is kept between calls, so one instance can be registered for
 * both directions.
 */
package ee.galrazo.app.android.infrastructure.gson;

import android.location.Location;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.model.HuntLocation;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class HuntLocationJsonSerializer implements JsonSerializer<HuntLocation>, JsonDeserializer<HuntLocation> {

    /**
     * Type of List<HuntLocation> for asking Gson to read or write a whole list; the anonymous
     * TypeToken subclass keeps the generic argument, which a plain class literal would lose.
     */
    public static final Type HUNT_LOCATION_LIST_TYPE = new TypeToken<List<HuntLocation>>(){}.getType();
    /**
     * Public, unlike the other keys, so code outside this class can use the same key name.
     */
    public static final String OWNER_PHONE = "ownerPhone";
    
    private static final String NAME = "name";
    
    private static final String TIME = "time";
    private static final String CELLNUMBER = "cellnumber";
    private static final String LATITUDE = "latitude";
    // Key is spelled "longnitude" on the wire
    private static final String LONGITUDE = "longnitude";
    private static final String BEARING = "bearing";
    private static final String IMEI = "imei";
    private static final String PIN = "pin";
    private static final String ROLE = "role";
    private static final String TAIL = "tail";
    private static final String VOLTAGE = "voltage";

    /**
     * Tail entries have their own key set; latitude and time match the top-level strings, but tail
     * longitude is spelled "longitude", so these constants must not be merged with the top-level
     * ones.
     */
    private static final String TAIL_LATITUDE = "latitude";
    private static final String TAIL_LONGITUDE = "longitude";
    private static final String TAIL_TIME = "time";

    @Override
    public JsonElement serialize(HuntLocation src, Type typeOfSrc, JsonSerializationContext context) {
        // A null HuntLocation is written as JSON null rather than as an empty object.
        if (src == null) return JsonNull.INSTANCE;

        JsonObject object = new JsonObject();

        object.addProperty(NAME, src.name());
        object.addProperty(TIME, src.updatedAt());
        object.addProperty(CELLNUMBER, src.phoneNo());
        // src.location() and src.tail() are dereferenced without checks, so a HuntLocation being
        // written must have both set.
        object.addProperty(LATITUDE, src.location().getLatitude());
        object.addProperty(LONGITUDE, src.location().getLongitude());
        // Only latitude, longitude and bearing of the current Location are written; its timestamp
        // travels separately as updatedAt under "time".
        object.addProperty(BEARING, src.location().getBearing());
        object.addProperty(IMEI, src.deviceId());
        object.addProperty(PIN, src.huntCode());
        object.addProperty(ROLE, src.role());

        // Tail points are written in the order src.tail() returns them, each with position and
        // time but no bearing.
        JsonArray tailArray = new JsonArray();
        for (Location location : src.tail()) {
            JsonObject tailObj = new JsonObject();
            tailObj.addProperty(TAIL_LATITUDE, location.getLatitude());
            tailObj.addProperty(TAIL_LONGITUDE, location.getLongitude());
            tailObj.addProperty(TAIL_TIME, location.getTime());

            tailArray.add(tailObj);
        }

        object.add(TAIL, tailArray);
        object.addProperty(OWNER_PHONE, src.ownerPhone());
        object.addProperty(VOLTAGE, src.voltage());

        return object;
    }

    @Override
    public HuntLocation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // JSON null or a missing element gives a null HuntLocation; any non-object, such as an
        // array or a primitive, fails with IllegalArgumentException rather than
        // JsonParseException.
        if (json == null || json.isJsonNull()) return null;
        if (!json.isJsonObject()) throw new IllegalArgumentException("HuntLocation has to be JsonObject, given: " + json);

        JsonObject object = json.getAsJsonObject();
        
        String name = GsonUtils.getAsString(object, NAME);
        long updatedAt = GsonUtils.getAsLong(object, TIME);
        String phoneNo = GsonUtils.getAsString(object, CELLNUMBER);
        double latitude = GsonUtils.getAsDouble(object, LATITUDE);
        double longitude = GsonUtils.getAsDouble(object, LONGITUDE);
        float bearing = GsonUtils.getAsFloat(object, BEARING);
        String imei = GsonUtils.getAsString(object, IMEI);
        String pin = GsonUtils.getAsString(object, PIN);
        String role = GsonUtils.getAsString(object, ROLE);
        JsonArray tailArray = GsonUtils.getAsJsonArray(object, TAIL);
        String ownerPhone = GsonUtils.getAsString(object, OWNER_PHONE);
        String voltage = GsonUtils.getAsString(object, VOLTAGE);
  
        // Defaults that stay in force when "trackerExtras" is absent: 0 for validUntil and empty
        // strings for the four text values.
        long validUntil = 0;
        String fwUpdateVersion = "";
        String fwVersion = "";
        String gsmSignal = "";
        String gpsSignal = "";
        // The has() check means a payload without the nested object leaves the defaults above
        // untouched.
        JsonObject trackerExtras = object.has("trackerExtras") ? GsonUtils.getAsJsonObject(object, "trackerExtras") : null;
        if (trackerExtras != null) {
          validUntil = GsonUtils.getAsLong(trackerExtras, "validUntil");
          fwUpdateVersion = GsonUtils.getAsString(trackerExtras, "fwUpdateVersion");
          fwVersion = GsonUtils.getAsString(trackerExtras, "fwVersion");
          gpsSignal = GsonUtils.getAsString(trackerExtras, "gpsSignal");
          gsmSignal = GsonUtils.getAsString(trackerExtras, "gsmSignal");
          // These log lines go through Timber at info level and fire only when the extras object
          // is present.
          timber.log.Timber.i("has trackerExtras");
          timber.log.Timber.i("validUntil = " + validUntil);
          timber.log.Timber.i("fwUpdateVersion = " + fwUpdateVersion);
          timber.log.Timber.i("fwVersion = " + fwVersion);
        }

        // Both the main point and every tail point are created with LocationService.UNKNOWN as the
        // provider name; the main point gets no time set here because updatedAt is passed on
        // separately.
        Location location = new Location(LocationService.UNKNOWN);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setBearing(bearing);

        List<Location> tail = new ArrayList<>();
        if (tailArray != null) {
            for (JsonElement tailJson : tailArray) {
                // A tail entry that is not an object, such as a number, string or null, is skipped
                // rather than failing the whole parse.
                if (!tailJson.isJsonObject()) {
                    continue;
                }

                JsonObject tailJsonObj = tailJson.getAsJsonObject();
                double tailLatitude = GsonUtils.getAsDouble(tailJsonObj, TAIL_LATITUDE);
                double tailLongitude = GsonUtils.getAsDouble(tailJsonObj, TAIL_LONGITUDE);
                long tailTime = GsonUtils.getAsLong(tailJsonObj, TAIL_TIME);

                Location loc = new Location(LocationService.UNKNOWN);
                loc.setLatitude(tailLatitude);
                loc.setLongitude(tailLongitude);
                loc.setTime(tailTime);
                tail.add(loc);
            }

            // Newest first
            Collections.sort(tail, new Comparator<Location>() {
                @Override
                public int compare(Location o1, Location o2) {
                    // Returns 1 when o1 is older, so newer times sort first; e.g. times 100, 300,
                    // 200 come out as 300, 200, 100. Comparing explicitly instead of returning a
                    // difference avoids truncating a long difference to int. Equal times return 0,
                    // and Collections.sort is stable, so ties keep their wire order.
                    final long t1 = o1.getTime();
                    final long t2 = o2.getTime();

                    if (t1 == t2) {
                        return 0;
                    } else {
                        return t1 < t2 ? 1 : -1;
                    }
                }
            });
        }

        // The tail is sorted only when a "tail" array was present; otherwise an empty list is
        // passed. A null owner phone or voltage becomes an empty string before reaching the model.
        return HuntLocation.deserialize(pin, location, role, name, phoneNo, updatedAt, imei, tail,
                ownerPhone == null ? "" : ownerPhone, voltage == null ? "" : voltage, validUntil, fwUpdateVersion,
                fwVersion, gpsSignal, gsmSignal);
    }
}
