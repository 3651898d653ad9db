// Stand-in for Google Play services maps (not served here): Web Mercator screen geometry of the map view, ignoring tilt and bearing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

  /** Width of the whole world in pixels at zoom 0. */
  static final double WORLD_SIZE = 256;

  private final double scale;
  private final double centerX;
  private final double centerY;
  private final double targetX;
  private final double targetY;
  private final int width;
  private final int height;

  /** The camera target sits at the centre of the view area left inside the padding. */
  Projection(CameraPosition camera, int width, int height, int[] padding) {
    this.scale = Math.pow(2, camera.zoom);
    this.width = width;
    this.height = height;
    this.centerX = padding[0] + (width - padding[0] - padding[2]) / 2.0;
    this.centerY = padding[1] + (height - padding[1] - padding[3]) / 2.0;
    this.targetX = worldX(camera.target.longitude);
    this.targetY = worldY(camera.target.latitude);
  }

  public VisibleRegion getVisibleRegion() {
    LatLng nearLeft = fromScreen(0, height);
    LatLng nearRight = fromScreen(width, height);
    LatLng farLeft = fromScreen(0, 0);
    LatLng farRight = fromScreen(width, 0);
    LatLngBounds bounds = new LatLngBounds(nearLeft, farRight);
    return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
  }

  private LatLng fromScreen(double x, double y) {
    return new LatLng(latitude(targetY + (y - centerY) / scale), longitude(targetX + (x - centerX) / scale));
  }

  static double worldX(double longitude) {
    return (longitude + 180) / 360 * WORLD_SIZE;
  }

  static double worldY(double latitude) {
    double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
    return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * WORLD_SIZE;
  }

  static double longitude(double worldX) {
    return worldX / WORLD_SIZE * 360 - 180;
  }

  static double latitude(double worldY) {
    return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / WORLD_SIZE))));
  }
}
