/*
 * RxJava mapping step that turns a JSON reply into a copy of the given hunt location with its path
 * filled in. It reads the "path" array and parses each string entry into an android Location,
 * dropping points older than one day, then rebuilds the location through its builder. A missing or
 * non-array path leaves the path empty.
 */
package ee.galrazo.app.android.infrastructure.retrofit;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.model.HuntLocation;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

class HuntLocationPathMap implements Function<JsonElement, HuntLocation> {
    private final HuntLocation location;

    HuntLocationPathMap(HuntLocation location) {
        this.location = location;
    }

    @Override
    public HuntLocation apply(@NonNull JsonElement jsonElement) throws Exception {
        List<android.location.Location> path = new ArrayList<>();
        JsonArray jsonArray = null;

        Timber.i("garbage json");
        Timber.i(jsonElement.toString());

        if (jsonElement != null && jsonElement.isJsonObject()) {
            JsonObject jsonObject = jsonElement.getAsJsonObject();
            if (jsonObject.has("path") && jsonObject.get("path").isJsonArray()) {
                jsonArray = jsonObject.getAsJsonArray("path");
            }
        }

        if (jsonArray != null) {
            for (JsonElement element : jsonArray) {
                if (element.isJsonPrimitive()) {
                    // Each entry is "seconds latitude longitude" separated by single spaces; a
                    // shorter or non-numeric entry throws and fails the stream.
                    String[] pathParts = element.getAsString().split(" ");
                    // Seconds are scaled to milliseconds, e.g. "100 1.5 2.5" gives time 100000
                    // with latitude 1.5 and longitude 2.5.
                    long time = Long.parseLong(pathParts[0]) * 1000;
                    // Points more than 24 hours before now are skipped, so only the last day of
                    // the track is kept.
                    if (System.currentTimeMillis() - time > TimeUnit.DAYS.toMillis(1)) {
                        continue;
                    }
                    android.location.Location pathLocation = new android.location.Location(LocationService.UNKNOWN);
                    pathLocation.setTime(time);
                    pathLocation.setLatitude(Double.parseDouble(pathParts[1]));
                    pathLocation.setLongitude(Double.parseDouble(pathParts[2]));
                    path.add(pathLocation);
                }
            }
        }

        return HuntLocation.builder(location).setPath(path).build();
    }
}
