/*
 * Immutable PlaceUpdateScreen wrapping one non-null Place; two screens are equal when their places
 * are equal by Place.equals, and the hash mixes the place's hash into the seed 1000003.
 */
package ee.galrazo.app.android.application.place;

import ee.galrazo.app.android.model.Place;

final class AutoValue_PlaceUpdateScreen extends PlaceUpdateScreen {

  private final ee.galrazo.app.android.model.Place place;

  AutoValue_PlaceUpdateScreen(ee.galrazo.app.android.model.Place place) {
    // Null is refused at construction, so the unchecked uses of place in equals and hashCode
    // cannot throw.
    if (place == null) {
      throw new NullPointerException("Null place");
    }
    this.place = place;
  }

  @Override
  protected Place place() {
    return place;
  }

  @Override public String toString() {
    return "PlaceUpdateScreen{"
        + "place=" + place
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlaceUpdateScreen) {
      PlaceUpdateScreen that = (PlaceUpdateScreen) o;
      return this.place.equals(that.place());
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.place.hashCode();
    return h;
  }

}
