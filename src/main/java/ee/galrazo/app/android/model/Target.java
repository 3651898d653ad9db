/*
 * Immutable map target that is either a fixed coordinate or a hunt location whose position is read
 * when needed. NULL, with both parts absent, means no target, and getLatLng resolves whichever
 * part is present.
 */
package ee.galrazo.app.android.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.interfaces.Formatter;

@AutoValue
public abstract class Target {

    @Nullable
    public abstract LatLng latLng();

    @Nullable
    public abstract HuntLocation huntLocation();

    /**
     * Compares by value, so any target with both parts null counts as NULL.
     */
    public boolean isNull() {
        return NULL.equals(this);
    }

    /**
     * Prefers the fixed coordinate; otherwise converts the hunt location's position. Calling this
     * on NULL, or on a hunt location without a position, throws IllegalStateException, so check
     * isNull first.
     */
    public LatLng getLatLng() {
        LatLng latLng = latLng();
        if (latLng != null) {
            return latLng;
        }
        HuntLocation huntLocation = huntLocation();
        if (huntLocation != null && huntLocation.location() != null) {
            return Formatter.locationToLatLng(huntLocation.location());
        }
        throw new IllegalStateException("LatLng or HuntLocation have to be not null.");
    }

    public static final Target NULL = create(null, null);

    public static Target create(LatLng latLng) {
        return create(latLng, null);
    }

    public static Target create(HuntLocation huntLocation) {
        return create(null, huntLocation);
    }

    /**
     * Private so callers can set only one of the two parts; NULL is the only instance built with
     * both null.
     */
    private static Target create(@Nullable LatLng latLng, @Nullable HuntLocation huntLocation) {
        return new AutoValue_Target(latLng, huntLocation);
    }
}
