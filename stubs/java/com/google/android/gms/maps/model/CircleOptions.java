// Stand-in for Google Play services maps (not served here): what a new circle is made from.
package com.google.android.gms.maps.model;

public final class CircleOptions {

  LatLng center;
  double radius;
  int strokeColor = 0xff000000;
  int fillColor;

  public CircleOptions center(LatLng center) {
    this.center = center;
    return this;
  }

  /** In metres. */
  public CircleOptions radius(double radius) {
    this.radius = radius;
    return this;
  }

  public CircleOptions strokeColor(int color) {
    this.strokeColor = color;
    return this;
  }

  public CircleOptions fillColor(int color) {
    this.fillColor = color;
    return this;
  }
}
