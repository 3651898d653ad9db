/*
 * Immutable PlaceCreateScreen holding one non-null LatLng, with value equality: two screens are
 * equal when their points are equal, and the hash is built from the point's hash.
 */
package ee.galrazo.app.android.application.place;

import com.google.android.gms.maps.model.LatLng;

final class AutoValue_PlaceCreateScreen extends PlaceCreateScreen {

  private final com.google.android.gms.maps.model.LatLng latLng;

  AutoValue_PlaceCreateScreen(com.google.android.gms.maps.model.LatLng latLng) {
    // Rejecting null here lets equals and hashCode use the field without checks.
    if (latLng == null) {
      throw new NullPointerException("Null latLng");
    }
    this.latLng = latLng;
  }

  @Override
  protected LatLng latLng() {
    return latLng;
  }

  @Override public String toString() {
    return "PlaceCreateScreen{"
        + "latLng=" + latLng
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlaceCreateScreen) {
      PlaceCreateScreen that = (PlaceCreateScreen) o;
      return this.latLng.equals(that.latLng());
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    // The seed 1 is multiplied by 1000003, then XORed with the point's hash; a point hash of 5
    // gives 1000003 ^ 5 = 1000006.
    h *= 1000003;
    h ^= this.latLng.hashCode();
    return h;
  }

}
