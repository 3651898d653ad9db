// Stand-in for Google Play services location (not served here): a geofence transition read back from the intent that carried it.
package com.google.android.gms.location;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {

  private static final String EXTRA_TRANSITION = "com.google.android.gms.location.GEOFENCE_TRANSITION";
  private static final String EXTRA_REQUEST_IDS = "com.google.android.gms.location.GEOFENCE_REQUEST_IDS";

  private final Intent intent;

  private GeofencingEvent(Intent intent) {
    this.intent = intent;
  }

  public static GeofencingEvent fromIntent(Intent intent) {
    return new GeofencingEvent(intent);
  }

  /** Puts a transition of the geofences with these request ids into the intent, for fromIntent. */
  static Intent putTransition(Intent intent, int transition, String... requestIds) {
    return intent.putExtra(EXTRA_TRANSITION, transition).putExtra(EXTRA_REQUEST_IDS, requestIds);
  }

  /** An intent without a transition is an error event. */
  public boolean hasError() {
    // Error means only a missing transition extra here; this stub has no getErrorCode as Play
    // services has.
    return !intent.hasExtra(EXTRA_TRANSITION);
  }

  public int getGeofenceTransition() {
    return intent.getIntExtra(EXTRA_TRANSITION, -1);
  }

  public List<Geofence> getTriggeringGeofences() {
    List<Geofence> geofences = new ArrayList<>();
    String[] requestIds = intent.getStringArrayExtra(EXTRA_REQUEST_IDS);
    if (requestIds != null) {
      for (final String requestId : requestIds) {
        geofences.add(() -> requestId);
      }
    }
    return geofences;
  }
}
