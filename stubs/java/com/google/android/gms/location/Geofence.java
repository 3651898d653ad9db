// Stand-in for Google Play services location (not served here): a circular region whose entering or leaving is reported.
package com.google.android.gms.location;

public interface Geofence {

  int GEOFENCE_TRANSITION_ENTER = 1;
  int GEOFENCE_TRANSITION_EXIT = 2;
  long NEVER_EXPIRE = -1L;

  String getRequestId();

  final class Builder {

    private String requestId;

    public Builder setRequestId(String requestId) {
      this.requestId = requestId;
      return this;
    }

    // Region, expiry and transition types are not kept: transitions are raised by request id
    // (GeofencingClient.sendTransition), not worked out from positions.

    public Builder setCircularRegion(double latitude, double longitude, float radius) {
      return this;
    }

    public Builder setExpirationDuration(long millis) {
      return this;
    }

    public Builder setTransitionTypes(int transitionTypes) {
      return this;
    }

    /**
     * Builds even with no request id, region, expiry or transition types set, where Play services'
     * build throws IllegalArgumentException.
     */
    public Geofence build() {
      final String id = requestId;
      return () -> id;
    }
  }
}
