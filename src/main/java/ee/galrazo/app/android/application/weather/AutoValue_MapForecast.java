/*
 * Concrete MapForecast holding an optional LatLng with null-aware value equality, so a forecast
 * with no position equals any other forecast with no position.
 */
package ee.galrazo.app.android.application.weather;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Holds the forecast location, which may be null.
 */
final class AutoValue_MapForecast extends MapForecast {

  private final LatLng latLng;

  AutoValue_MapForecast(
      @Nullable LatLng latLng) {
    // Stored without a check because it is @Nullable.
    this.latLng = latLng;
  }

  @Nullable
  @Override
  protected LatLng latLng() {
    return latLng;
  }

  @Override
  public String toString() {
    return "MapForecast{"
        + "latLng=" + latLng
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MapForecast) {
      MapForecast that = (MapForecast) o;
      // Two null positions are equal; a null position and a set one never are.
      return ((this.latLng == null) ? (that.latLng() == null) : this.latLng.equals(that.latLng()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null position hashes to 0, which gives 1000003 overall and keeps hashCode consistent with
    // equals.
    h$ ^= (latLng == null) ? 0 : latLng.hashCode();
    return h$;
  }

}
