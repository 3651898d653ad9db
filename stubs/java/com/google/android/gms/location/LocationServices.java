// Stand-in for Google Play services location (not served here): hands out the location clients.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {

  private LocationServices() {
  }

  public static GeofencingClient getGeofencingClient(Context context) {
    return new GeofencingClient(context);
  }
}
