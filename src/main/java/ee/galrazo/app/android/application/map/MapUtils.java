package ee.galrazo.app.android.application.map;

import android.content.Context;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;

import ee.galrazo.app.android.model.HLGeoFence;
import ee.galrazo.app.android.utils.state.Stateful;

/**
 * Contract for a helper attached to and detached from a map. As a Stateful, it also saves and
 * restores its own state through a Parcel.
 */
public interface MapUtils extends Stateful {

    /**
     * Builds a helper from a Context, so callers can create one without knowing the concrete
     * class.
     */
    interface Factory<T extends MapUtils> {
        T create(Context context);
    }

    /**
     * Called when map utils should be attached to the map.
     *
     * @param googleMap the map to reference
     * @param restoring {@code true} if restoring from a state
     */
    void onAttach(GoogleMap googleMap, boolean restoring);

    /**
     * Called when map util should be detached from the map.
     */
    void onDetach();

    /**
     * Should return true when the info window can be handled.
     * @return true if this {@link MapUtils} can handle the info window otherwise false
     */
    boolean canHandleInfoWindow(Object object);

    /**
     * Called when user clicks the info window.
     */
    void onInfoWindowClick(Object object);

    /**
     * Should return info window contents.
     * @return the info window root view
     */
    View getInfoContents(Object object);
    /**
     * Updates the geofence for the given location.
     * @param huntingLocation hunting location
     * @param geoFenceCircle the geofence circle
     */
    void refreshGeoFences(HLGeoFence huntingLocation, Circle geoFenceCircle);

    /**
     * Shows a dialog for creating a geofence at the given location.
     */
    void showGeoFenceAlertDialog(LatLng latLng);

    void setObject(Object object);

}
