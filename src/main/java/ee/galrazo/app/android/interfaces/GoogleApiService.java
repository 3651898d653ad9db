/*
 * Hands out the system LocationManager, looked up from the Application context on every call
 * rather than from any activity.
 */
package ee.galrazo.app.android.interfaces;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

/**
 * Entry point to the device's location API. Fixes come from Android's LocationManager, which
 * stands in for the location part of Google Play services.
 */
public class GoogleApiService {

  private final Application application;

  public GoogleApiService(Application application) {
    this.application = application;
  }

  public LocationManager getLocationManager() {
    return (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
  }
}
