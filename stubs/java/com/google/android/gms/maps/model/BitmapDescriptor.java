// Stand-in for Google Play services maps (not served here): a marker image, kept as it was given.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Real descriptors expose no fields; these are stub-only.
 */
public final class BitmapDescriptor {

  /** The drawable resource, or 0 when made from a bitmap or as the default marker. */
  public final int resourceId;
  @Nullable public final Bitmap bitmap;

  BitmapDescriptor(int resourceId, @Nullable Bitmap bitmap) {
    this.resourceId = resourceId;
    this.bitmap = bitmap;
  }
}
