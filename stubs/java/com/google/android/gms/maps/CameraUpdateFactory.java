// Stand-in for Google Play services maps (not served here): makes the camera changes the app asks for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

  private CameraUpdateFactory() {
  }

  public static CameraUpdate newCameraPosition(final CameraPosition camera) {
    return new CameraUpdate() {
      @Override
      CameraPosition apply(GoogleMap map) {
        return camera;
      }
    };
  }

  public static CameraUpdate newLatLng(final LatLng target) {
    return new CameraUpdate() {
      @Override
      CameraPosition apply(GoogleMap map) {
        return CameraPosition.builder(map.getCameraPosition()).target(target).build();
      }
    };
  }

  public static CameraUpdate zoomIn() {
    return zoomBy(1);
  }

  public static CameraUpdate zoomOut() {
    return zoomBy(-1);
  }

  private static CameraUpdate zoomBy(final float amount) {
    return new CameraUpdate() {
      @Override
      CameraPosition apply(GoogleMap map) {
        CameraPosition camera = map.getCameraPosition();
        return CameraPosition.builder(camera).zoom(GoogleMap.clampZoom(camera.zoom + amount)).build();
      }
    };
  }

  /**
   * Centres the bounds and takes the largest zoom at which they fit inside the map area less
   * padding pixels on every side, with bearing and tilt 0.
   */
  public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
    // Play services throws IllegalStateException when the map view has not been laid out yet; this
    // stub fits against the screen size then, through GoogleMap's width and height.
    return new CameraUpdate() {
      @Override
      CameraPosition apply(GoogleMap map) {
        double west = Projection.worldX(bounds.southwest.longitude);
        double east = Projection.worldX(bounds.northeast.longitude);
        if (east < west) {
          east += Projection.WORLD_SIZE;
        }
        double north = Projection.worldY(bounds.northeast.latitude);
        double south = Projection.worldY(bounds.southwest.latitude);
        double width = Math.max(map.areaWidth() - 2 * padding, 1);
        double height = Math.max(map.areaHeight() - 2 * padding, 1);
        double scale = Math.min(width / Math.max(east - west, 1e-9), height / Math.max(south - north, 1e-9));
        LatLng target = new LatLng(Projection.latitude((north + south) / 2), Projection.longitude((west + east) / 2));
        float zoom = GoogleMap.clampZoom((float) (Math.log(scale) / Math.log(2)));
        return new CameraPosition(target, zoom, 0, 0);
      }
    };
  }
}
