/*
 * Immutable value holding the LatLng for a HuntLocationCreateScreen. The constructor rejects null,
 * so equals and hashCode can use latLng without null checks.
 */
package ee.galrazo.app.android.application.hunt;

import com.google.android.gms.maps.model.LatLng;

final class AutoValue_HuntLocationCreateScreen extends HuntLocationCreateScreen {
  AutoValue_HuntLocationCreateScreen(LatLng latLng) {
    if (latLng == null) {
      throw new NullPointerException("Null latLng");
    }
    this.latLng = latLng;
  }

  private final LatLng latLng;

  @Override
  protected LatLng latLng() {
    return latLng;
  }

  @Override
  public String toString() {
    return "HuntLocationCreateScreen{"
        + "latLng=" + latLng
+ "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HuntLocationCreateScreen) {
      HuntLocationCreateScreen that = (HuntLocationCreateScreen) o;
        // Compares through the accessor, so any HuntLocationCreateScreen with an equal LatLng
        // counts as equal.
        return (this.latLng.equals(that.latLng()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // With one field the hash is (1 * 1000003) ^ latLng.hashCode(), so equal LatLng values give
    // equal hashes.
    h$ *= 1000003;
    h$ ^= this.latLng.hashCode();
    return h$;
  }
}
