/*
 * Immutable value that holds the current location, the list of hunt locations and one target for
 * TargetMapUtils, each required to be non-null. Equality and hashing use all three fields, so a
 * changed target, location or location list makes an unequal instance.
 */
package ee.galrazo.app.android.application.map;

import android.location.Location;

import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.Target;

import java.util.List;

final class AutoValue_TargetMapUtils_TargetData extends TargetMapUtils.TargetData {

  private final Location location;

  private final List<HuntLocation> locations;

  private final Target target;

  /**
   * The list reference is kept as given, not copied.
   */
  AutoValue_TargetMapUtils_TargetData(
      Location location,
      List<HuntLocation> locations,
      Target target) {
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    if (locations == null) {
      throw new NullPointerException("Null locations");
    }
    this.locations = locations;
    if (target == null) {
      throw new NullPointerException("Null target");
    }
    this.target = target;
  }

  @Override
  Location location() {
    return location;
  }

  @Override
  List<HuntLocation> locations() {
    return locations;
  }

  @Override
  Target target() {
    return target;
  }

  @Override
  public String toString() {
    return "TargetData{"
        + "location=" + location + ", "
        + "locations=" + locations + ", "
        + "target=" + target
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares the location first, then the list element by element in order, then the target.
    // Instances of other TargetData implementations compare by their accessor values.
    if (o instanceof TargetMapUtils.TargetData) {
      TargetMapUtils.TargetData that = (TargetMapUtils.TargetData) o;
      return (this.location.equals(that.location()))
           && (this.locations.equals(that.locations()))
           && (this.target.equals(that.target()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme as the other value classes, applied to
    // location, locations and target in that order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= locations.hashCode();
    h$ *= 1000003;
    h$ ^= target.hashCode();
    return h$;
  }

}
