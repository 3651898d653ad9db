/*
 * Provides the concrete GeoFenceListScreen. The package-private constructor means only code in
 * this package creates it, and because it has no fields, comparing two instances is a pure type
 * check.
 */
package ee.galrazo.app.android.application.geofence;

/**
 * Value class for GeoFenceListScreen. It has no properties, so every GeoFenceListScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_GeoFenceListScreen extends GeoFenceListScreen {

  AutoValue_GeoFenceListScreen() {
  }

  @Override
  public String toString() {
    return "GeoFenceListScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GeoFenceListScreen) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    return h$;
  }

}
