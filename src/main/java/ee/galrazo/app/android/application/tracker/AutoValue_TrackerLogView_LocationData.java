/*
 * Immutable value object bundling an Android Location, the Settings, a Transaction of Tracker
 * values and a list of HuntLocation, serving as the concrete TrackerLogView.LocationData. The
 * constructor checks all four for null, and the package-private accessors hand back the stored
 * references unchanged. equals, hashCode and toString all cover the same four fields in
 * declaration order.
 */
package ee.galrazo.app.android.application.tracker;

import android.location.Location;

import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.Transaction;

import java.util.List;

final class AutoValue_TrackerLogView_LocationData extends TrackerLogView.LocationData {

  private final Location location;
  private final Settings settings;
  private final Transaction<Tracker> trackers;
  private final List<HuntLocation> locations;

  AutoValue_TrackerLogView_LocationData(
      Location location,
      Settings settings,
      Transaction<Tracker> trackers,
      List<HuntLocation> locations) {
    // Arguments are checked in parameter order, and each is stored right after its check, so the
    // NullPointerException names the first null argument; the list reference is stored as passed.
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    if (settings == null) {
      throw new NullPointerException("Null settings");
    }
    this.settings = settings;
    if (trackers == null) {
      throw new NullPointerException("Null trackers");
    }
    this.trackers = trackers;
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
  Transaction<Tracker> trackers() {
    return trackers;
  }

  @Override
  List<HuntLocation> locations() {
    return locations;
  }

  @Override
  public String toString() {
    return "LocationData{"
         + "location=" + location + ", "
         + "settings=" + settings + ", "
         + "trackers=" + trackers + ", "
         + "locations=" + locations
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrackerLogView.LocationData) {
      TrackerLogView.LocationData that = (TrackerLogView.LocationData) o;
      // The short-circuit && stops at the first unequal field; the locations lists compare element
      // by element under the List.equals contract.
      return (this.location.equals(that.location()))
           && (this.settings.equals(that.settings()))
           && (this.trackers.equals(that.trackers()))
           && (this.locations.equals(that.locations()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step does h = (h * 1000003) ^ fieldHash with int overflow wrapping, so field order
    // affects the result; swapping two differing field hashes usually changes it.
    int h = 1;
    h *= 1000003;
    h ^= this.location.hashCode();
    h *= 1000003;
    h ^= this.settings.hashCode();
    h *= 1000003;
    h ^= this.trackers.hashCode();
    h *= 1000003;
    h ^= this.locations.hashCode();
    return h;
  }

}
