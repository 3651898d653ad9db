// Stand-in for Google Play services maps (not served here): makes marker images from what it is given.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {

  private BitmapDescriptorFactory() {
  }

  /**
   * Needs no map initialized first, unlike the real factory.
   */
  public static BitmapDescriptor fromResource(int resourceId) {
    return new BitmapDescriptor(resourceId, null);
  }

  public static BitmapDescriptor fromBitmap(Bitmap image) {
    return new BitmapDescriptor(0, image);
  }

  public static BitmapDescriptor defaultMarker() {
    return new BitmapDescriptor(0, null);
  }
}
