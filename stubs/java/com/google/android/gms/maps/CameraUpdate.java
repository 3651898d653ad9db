// Stand-in for Google Play services maps (not served here): a camera change, worked out against the map it is applied to.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {

  CameraUpdate() {
  }

  /** The camera position after this change on the given map. */
  abstract CameraPosition apply(GoogleMap map);
}
