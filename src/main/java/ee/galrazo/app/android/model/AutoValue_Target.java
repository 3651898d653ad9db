/*
 * An immutable pair of an optional map point and an optional hunt location; its equality and hash
 * treat null as a value of its own.
 */
package ee.galrazo.app.android.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Both fields may be null; with both null the value equals Target.NULL.
 */
final class AutoValue_Target extends Target {

  private final LatLng latLng;
  private final HuntLocation huntLocation;

  AutoValue_Target(
      @Nullable LatLng latLng,
      @Nullable HuntLocation huntLocation) {
    // Both values are stored as given, with no null check, so equality rests on the equals of the
    // objects passed in.
    this.latLng = latLng;
    this.huntLocation = huntLocation;
  }

  @Nullable
  @Override
  public LatLng latLng() {
    return latLng;
  }

  @Nullable
  @Override
  public HuntLocation huntLocation() {
    return huntLocation;
  }

  @Override
  public String toString() {
    return "Target{"
        + "latLng=" + latLng + ", "
        + "huntLocation=" + huntLocation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Target) {
      Target that = (Target) o;
      // A null field equals only another null field, so isNull works by value.
      return ((this.latLng == null) ? (that.latLng() == null) : this.latLng.equals(that.latLng()))
           && ((this.huntLocation == null) ? (that.huntLocation() == null) : this.huntLocation.equals(that.huntLocation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field hashes as 0. With both fields null the hash is 1 × 1000003, XOR 0, times
    // 1000003 again, XOR 0, which wraps in int arithmetic to -721379959.
    h$ ^= (latLng == null) ? 0 : latLng.hashCode();
    h$ *= 1000003;
    h$ ^= (huntLocation == null) ? 0 : huntLocation.hashCode();
    return h$;
  }

}
