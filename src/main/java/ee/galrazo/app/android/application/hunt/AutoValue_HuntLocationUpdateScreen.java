/*
 * Immutable value holding the HuntLocation for a HuntLocationUpdateScreen. A null location is
 * refused at construction, so every instance has a location that equals, hashCode and toString can
 * use directly.
 */
package ee.galrazo.app.android.application.hunt;

import ee.galrazo.app.android.model.HuntLocation;

final class AutoValue_HuntLocationUpdateScreen extends HuntLocationUpdateScreen {
  AutoValue_HuntLocationUpdateScreen(HuntLocation huntLocation) {
    if (huntLocation == null) {
      throw new NullPointerException("Null huntLocation");
    }
    this.huntLocation = huntLocation;
  }

  private final HuntLocation huntLocation;

  @Override
  protected HuntLocation huntLocation() {
    return huntLocation;
  }

  @Override
  public String toString() {
    return "HuntLocationUpdateScreen{"
        + "huntLocation=" + huntLocation
+ "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HuntLocationUpdateScreen) {
      HuntLocationUpdateScreen that = (HuntLocationUpdateScreen) o;
        // Equality rests only on HuntLocation.equals, read through the other object's accessor, so
        // it holds across any HuntLocationUpdateScreen instance.
        return (this.huntLocation.equals(that.huntLocation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // For the single field the result is (1 * 1000003) ^ huntLocation.hashCode().
    h$ ^= this.huntLocation.hashCode();
    return h$;
  }
}
