// Stand-in for Google Play services location (not served here): keeps the geofences registered per PendingIntent; a run or test raises transitions with sendTransition.
package com.google.android.gms.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeofencingClient {

  /** Registrations live in the location service, apart from any one client. */
  private static final Map<PendingIntent, List<Geofence>> registered = new LinkedHashMap<>();

  private final Context context;

  GeofencingClient(Context context) {
    this.context = context;
  }

  public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
    synchronized (registered) {
      List<Geofence> geofences = registered.get(pendingIntent);
      if (geofences == null) {
        geofences = new ArrayList<>();
        registered.put(pendingIntent, geofences);
      }
      // Appends even a request id that is already registered, where Play services replaces the old
      // geofence with that id.
      geofences.addAll(request.getGeofences());
    }
    // No location permission is asked for and the task is already complete; Play services needs
    // ACCESS_FINE_LOCATION here and completes the task later.
    return Tasks.forResult(null);
  }

  public Task<Void> removeGeofences(PendingIntent pendingIntent) {
    synchronized (registered) {
      registered.remove(pendingIntent);
    }
    return Tasks.forResult(null);
  }

  /** Every geofence registered, in order. */
  public List<Geofence> getGeofences() {
    List<Geofence> all = new ArrayList<>();
    synchronized (registered) {
      for (List<Geofence> geofences : registered.values()) {
        all.addAll(geofences);
      }
    }
    return all;
  }

  /**
   * Raises a transition (Geofence.GEOFENCE_TRANSITION_ENTER or _EXIT) of the registered geofences
   * with these request ids: each PendingIntent that registered any of them is sent, carrying the
   * transition and its own matching ids, for GeofencingEvent.fromIntent to read.
   */
  public void sendTransition(int transition, String... requestIds) throws PendingIntent.CanceledException {
    Map<PendingIntent, List<Geofence>> copy;
    synchronized (registered) {
      copy = new LinkedHashMap<>(registered);
    }
    for (Map.Entry<PendingIntent, List<Geofence>> entry : copy.entrySet()) {
      List<String> ids = new ArrayList<>();
      for (Geofence geofence : entry.getValue()) {
        for (String requestId : requestIds) {
          if (geofence.getRequestId().equals(requestId) && !ids.contains(requestId)) {
            ids.add(requestId);
          }
        }
      }
      if (!ids.isEmpty()) {
        Intent fillIn = GeofencingEvent.putTransition(new Intent(), transition, ids.toArray(new String[0]));
        entry.getKey().send(context, 0, fillIn);
      }
    }
  }
}
