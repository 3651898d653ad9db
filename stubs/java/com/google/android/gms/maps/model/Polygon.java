// Stand-in for Google Play services maps (not served here): an area kept on the map.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polygon {

  private final List<Polygon> owner;
  private final List<LatLng> points;
  private boolean visible = true;

  /** Made by the map, which passes the list it keeps its areas in. */
  public Polygon(PolygonOptions options, List<Polygon> owner) {
    this.owner = owner;
    // Only points are kept; the real polygon also keeps colours, width and zIndex.
    this.points = new ArrayList<>(options.points);
  }

  public void remove() {
    owner.remove(this);
  }

  /** A copy, as the real map gives. */
  public List<LatLng> getPoints() {
    return new ArrayList<>(points);
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }
}
