/*
 * Receives geofence transition broadcasts from Google Play services location and only logs them.
 * Nothing is stored or forwarded.
 */
package ee.galrazo.app.android.application.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;

import java.util.List;

import timber.log.Timber;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent geofenceEvent = GeofencingEvent.fromIntent(intent);

        // An event with an error returns before its transition is read.
        if(geofenceEvent.hasError()){
            Timber.i("geofence error");
            return;
        }

        int geofenceTransition = geofenceEvent.getGeofenceTransition();

        // Test that the reported transition was of interest.
        if (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER
                || geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {

            // Get the geofences that were triggered. A single event can trigger multiple geofences.
            List<Geofence> triggeringGeofences = geofenceEvent.getTriggeringGeofences();

            Timber.i("I am in the geofence (probably)");

            // Only the request id of the first triggering fence is logged, even when several
            // fences fired in the same event.
            Timber.i(triggeringGeofences.get(0).getRequestId());
        } else {
            // Log the error.

            Timber.i("I am a geofence error");
        }
    }
}
