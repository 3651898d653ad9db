/*
 * Builds a Business from a JSON object, reading name, coordinates, type, title, notes and web link
 * through the lenient GsonUtils getters, so a missing or mistyped field becomes an empty string or
 * 0 instead of an error. The web link is given a scheme when it lacks one before it is parsed into
 * a Uri.
 */
package ee.galrazo.app.android.infrastructure.gson;

import android.net.Uri;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import ee.galrazo.app.android.model.Business;

import java.lang.reflect.Type;

public class BusinessJsonSerializer implements JsonDeserializer<Business> {

    private static final String NAME = "name";
    private static final String LATITUDE = "latitude";
    private static final String LONGITUDE = "longitude";
    private static final String TYPE = "type";
    private static final String TITLE = "title";
    private static final String NOTES = "notes";
    private static final String WEBLINK = "weblink";

    public BusinessJsonSerializer() {
    }

    @Override
    public Business deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Only JsonParseException is caught, printed and turned into a null result; the
        // IllegalArgumentException for a non-object is not caught and reaches the caller.
        try {
            // A Java null or a JSON null yields null.
            if (json != null && !json.isJsonNull()) {
                if (json.isJsonObject()) {
                    JsonObject object = json.getAsJsonObject();

                    String name = GsonUtils.getAsString(object, NAME);
                    // A missing latitude or longitude becomes 0.0, so the point falls on 0°
                    // latitude or longitude instead of failing.
                    double lat = GsonUtils.getAsDouble(object, LATITUDE);
                    double lng = GsonUtils.getAsDouble(object, LONGITUDE);
                    String type = GsonUtils.getAsString(object, TYPE);
                    String title = GsonUtils.getAsString(object, TITLE);
                    String notes = GsonUtils.getAsString(object, NOTES);
                    String weblinkString = GsonUtils.getAsString(object, WEBLINK);

                    if (!weblinkString.startsWith("http://") && !weblinkString.startsWith("https://")) {
                        weblinkString = "http://" + weblinkString;
                    }
                    Uri weblink = Uri.parse(weblinkString);

                    return Business.create(name, new LatLng(lat, lng), type, title, notes, weblink);
                }
                throw new IllegalArgumentException("Business has to be JsonObject, given: " + json);
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
