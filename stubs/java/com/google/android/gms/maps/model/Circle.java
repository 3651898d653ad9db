// Stand-in for Google Play services maps (not served here): a circle kept on the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {

  private final List<Circle> owner;
  private final LatLng center;
  private final double radius;
  private boolean clickable;

  /** Made by the map, which passes the list it keeps its circles in. */
  public Circle(CircleOptions options, List<Circle> owner) {
    this.owner = owner;
    this.center = options.center;
    // Colours from the options are dropped; the real circle keeps and reports them.
    this.radius = options.radius;
  }

  public void remove() {
    owner.remove(this);
  }

  public LatLng getCenter() {
    return center;
  }

  public double getRadius() {
    return radius;
  }

  public boolean isClickable() {
    return clickable;
  }

  public void setClickable(boolean clickable) {
    this.clickable = clickable;
  }
}
