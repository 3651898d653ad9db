/*
 * Immutable value that bundles a device location, settings, a user and a list of hunt locations,
 * all required to be non-null by the constructor. equals and hashCode compare all four fields
 * through the abstract type's accessors, so instances from any HuntLocationData implementation
 * compare by content.
 */
package ee.galrazo.app.android.application.map;

import android.location.Location;

import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.User;

import java.util.List;

final class AutoValue_HuntLocationMapUtils_HuntLocationData extends HuntLocationMapUtils.HuntLocationData {

  private final Location location;

  private final Settings settings;

  private final User user;

  private final List<HuntLocation> locations;

  /**
   * Nulls are checked one field at a time in parameter order, so the exception message names the
   * first null argument. The list reference is stored as given, so later changes made through that
   * reference show through locations().
   */
  AutoValue_HuntLocationMapUtils_HuntLocationData(
      Location location,
      Settings settings,
      User user,
      List<HuntLocation> locations) {
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    if (settings == null) {
      throw new NullPointerException("Null settings");
    }
    this.settings = settings;
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    if (locations == null) {
      throw new NullPointerException("Null locations");
    }
    this.locations = locations;
  }

  @Override
  Location location() {
    return location;
  }

  @Override
  Settings settings() {
    return settings;
  }

  @Override
  User user() {
    return user;
  }

  @Override
  List<HuntLocation> locations() {
    return locations;
  }

  @Override
  public String toString() {
    return "HuntLocationData{"
        + "location=" + location + ", "
        + "settings=" + settings + ", "
        + "user=" + user + ", "
        + "locations=" + locations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HuntLocationMapUtils.HuntLocationData) {
      HuntLocationMapUtils.HuntLocationData that = (HuntLocationMapUtils.HuntLocationData) o;
      // List equality goes element by element in order, so the same hunt locations in a different
      // order make two instances unequal.
      return (this.location.equals(that.location()))
           && (this.settings.equals(that.settings()))
           && (this.user.equals(that.user()))
           && (this.locations.equals(that.locations()));
    }
    return false;
  }

  /**
   * Four rounds of multiplying by 1000003 and then XORing the next field's hash, starting at 1.
   * The list's hash depends on element order, just as equals does.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= settings.hashCode();
    h$ *= 1000003;
    h$ ^= user.hashCode();
    h$ *= 1000003;
    h$ ^= locations.hashCode();
    return h$;
  }

}
