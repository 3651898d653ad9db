/*
 * Immutable value object holding the Settings, the User and a list of HuntLocation, serving as the
 * concrete TrackerView.HuntLocationData. The constructor checks all three for null, and the
 * package-private accessors return the stored references. equals and hashCode use the same three
 * fields in the same order, so equal instances hash alike.
 */
package ee.galrazo.app.android.application.tracker;

import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.User;

import java.util.List;

final class AutoValue_TrackerView_HuntLocationData extends TrackerView.HuntLocationData {

  private final Settings settings;
  private final User user;
  private final List<HuntLocation> locations;

  AutoValue_TrackerView_HuntLocationData(
      Settings settings,
      User user,
      List<HuntLocation> locations) {
    // The checks run in parameter order, so the exception names the first null argument; the
    // locations list is kept by reference, and an empty list is accepted.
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
    if (o instanceof TrackerView.HuntLocationData) {
      TrackerView.HuntLocationData that = (TrackerView.HuntLocationData) o;
      // Comparison stops at the first unequal field: settings, then user, then locations, where
      // lists compare element by element in order.
      return (this.settings.equals(that.settings()))
           && (this.user.equals(that.user()))
           && (this.locations.equals(that.locations()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field's hash is folded in as h = (h * 1000003) ^ hash, starting from 1, so the result
    // depends on both the field values and their order.
    h *= 1000003;
    h ^= this.settings.hashCode();
    h *= 1000003;
    h ^= this.user.hashCode();
    h *= 1000003;
    h ^= this.locations.hashCode();
    return h;
  }

}
