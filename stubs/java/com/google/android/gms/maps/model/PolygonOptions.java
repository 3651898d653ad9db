// Stand-in for Google Play services maps (not served here): what a new area is made from.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PolygonOptions {

  final List<LatLng> points = new ArrayList<>();
  float zIndex;
  int fillColor;
  int strokeColor = 0xff000000;
  float strokeWidth = 10;

  public PolygonOptions add(LatLng... points) {
    this.points.addAll(Arrays.asList(points));
    return this;
  }

  public PolygonOptions zIndex(float zIndex) {
    this.zIndex = zIndex;
    return this;
  }

  public PolygonOptions fillColor(int color) {
    this.fillColor = color;
    return this;
  }

  public PolygonOptions strokeColor(int color) {
    this.strokeColor = color;
    return this;
  }

  public PolygonOptions strokeWidth(float width) {
    this.strokeWidth = width;
    return this;
  }
}
