/*
 * Edits one point as two text fields. setLatLng writes the latitude and longitude as text and
 * remembers the value, and getLatLng parses both fields back into a LatLng. If either field is
 * empty or not a number, getLatLng returns the remembered value instead, which may be null.
 */
package ee.galrazo.app.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import ee.galrazo.app.android.databinding.LatLngBinding;

/**
 * Latitude and longitude input pair (layout lat_lng). Values are shown and read as plain decimal
 * degrees, e.g. "58.3776".
 */
public class LatLngView extends LinearLayout {

    private final LatLngBinding binding;

    /**
     * Last value given to setLatLng; getLatLng falls back to it while a field does not hold a
     * number.
     */
    @Nullable
    private LatLng latLng;

    public LatLngView(Context context) {
        this(context, null);
    }

    public LatLngView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LatLngView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflates the four fields into this view and binds them.
        binding = LatLngBinding.inflate(LayoutInflater.from(context), this);
    }

    /**
     * A null value (a place drawn as a path or area has no point) empties both fields.
     */
    public void setLatLng(@Nullable LatLng latLng) {
        this.latLng = latLng;
        // String.valueOf gives Java's double text, e.g. 0.0001 becomes "1.0E-4", which
        // Double.parseDouble reads back unchanged.
        binding.latLngLatitude.setText(latLng == null ? null : String.valueOf(latLng.latitude));
        binding.latLngLongitude.setText(latLng == null ? null : String.valueOf(latLng.longitude));
    }

    @Nullable
    public LatLng getLatLng() {
        try {
            // LatLng clamps the latitude to -90..90 and wraps the longitude into -180..180, so a
            // typed latitude of 95 comes back as 90.
            return new LatLng(
                    Double.parseDouble(binding.latLngLatitude.getText().toString().trim()),
                    Double.parseDouble(binding.latLngLongitude.getText().toString().trim()));
        } catch (NumberFormatException e) {
            return latLng;
        }
    }

}
