// Stand-in for Google Play services maps (not served here): what a new marker is made from.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

  LatLng position;
  BitmapDescriptor icon;
  float zIndex;

  public MarkerOptions position(LatLng position) {
    this.position = position;
    return this;
  }

  public MarkerOptions icon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  public MarkerOptions zIndex(float zIndex) {
    this.zIndex = zIndex;
    return this;
  }
}
