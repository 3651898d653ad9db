/*
 * Drives the map view's lifecycle from window attach and detach. The first attach creates the map
 * from any state restored earlier, every attach starts and resumes it and asks for the map, and
 * every detach pauses and stops it. The map's own bundle travels through the Stateful onSaveState
 * and onRestoreState pair, so onRestoreState must run before the first attach to take effect. A
 * new map request is made on each attach, so onMapReady can be called many times on one view.
 */
package ee.galrazo.app.android.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;

/**
 * Map view that runs the map's lifecycle from its own attach and detach, so screens need no
 * activity callbacks, and hands the map to onMapReady on every attach. Subclasses call super in
 * onMapReady and write their own state after this view's in onSaveState.
 */
public class GoogleMapView extends com.google.android.gms.maps.MapView implements OnMapReadyCallback, Stateful {

    /**
     * The map's own saved state, read back by onRestoreState before the first attach.
     */
    @Nullable private Bundle mapState;
    /**
     * Guards onCreate so it runs at most once per view; later attaches go straight to onStart and
     * onResume.
     */
    private boolean created = false;

    public GoogleMapView(Context context) {
        this(context, null);
    }

    public GoogleMapView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleMapView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Created once, on the first attach, so a state restored before it reaches the map.
        if (!created) {
            onCreate(mapState);
            created = true;
        }
        onStart();
        onResume();

        // The map arrives after attach has finished; a view detached in between gets nothing.
        getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                if (isAttachedToWindow()) {
                    GoogleMapView.this.onMapReady(googleMap);
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Mirrors attach in reverse: the map is paused and stopped before super detaches the view.
        onPause();
        onStop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Nothing to set up here; subclasses add listeners and content.
    }

    @Override
    public void onSaveState(Parcel parcel) {
        Bundle outState = new Bundle();
        // This is MapView's own Bundle overload, not the Parcelable onSaveInstanceState below; it
        // fills outState with the map's state.
        onSaveInstanceState(outState);
        parcel.writeBundle(outState);
    }

    @Override
    public void onRestoreState(Parcel parcel) {
        // Only stored here: the map reads it in onCreate on the first attach, so a restore after
        // that does not reach the map.
        mapState = parcel.readBundle(getClass().getClassLoader());
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }
}
