// Stand-in for Google Play services maps (not served here): the map's built-in controls, kept as set.
package com.google.android.gms.maps;

public final class UiSettings {

  private boolean mapToolbarEnabled = true;
  private boolean zoomControlsEnabled;
  private boolean myLocationButtonEnabled = true;
  private boolean compassEnabled = true;
  private boolean allGesturesEnabled = true;

  UiSettings() {
  }

  public void setMapToolbarEnabled(boolean enabled) {
    mapToolbarEnabled = enabled;
  }

  public void setZoomControlsEnabled(boolean enabled) {
    zoomControlsEnabled = enabled;
  }

  public void setMyLocationButtonEnabled(boolean enabled) {
    myLocationButtonEnabled = enabled;
  }

  public void setCompassEnabled(boolean enabled) {
    compassEnabled = enabled;
  }

  /**
   * One flag here; the real call sets each gesture setting separately.
   */
  public void setAllGesturesEnabled(boolean enabled) {
    allGesturesEnabled = enabled;
  }
}
