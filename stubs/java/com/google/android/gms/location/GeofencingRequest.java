// Stand-in for Google Play services location (not served here): the geofences to register, with the initial trigger.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingRequest {

  public static final int INITIAL_TRIGGER_ENTER = 1;

  private final List<Geofence> geofences;

  private GeofencingRequest(List<Geofence> geofences) {
    this.geofences = geofences;
  }

  public List<Geofence> getGeofences() {
    return geofences;
  }

  public static final class Builder {

    private final List<Geofence> geofences = new ArrayList<>();
    /** Not kept: no transition is raised on registration. */
    public Builder setInitialTrigger(int initialTrigger) {
      return this;
    }

    public Builder addGeofences(List<Geofence> geofences) {
      this.geofences.addAll(geofences);
      return this;
    }

    /**
     * Builds with no geofences too, where Play services' build throws IllegalArgumentException.
     */
    public GeofencingRequest build() {
      return new GeofencingRequest(new ArrayList<>(geofences));
    }
  }
}
