/*
 * Immutable value that bundles the location, settings, map layers and place transaction consumed
 * by PlaceMapUtils. The constructor rejects null for each of them. equals, hashCode and toString
 * cover all four fields in declaration order.
 */
package ee.galrazo.app.android.application.map;

import android.location.Location;

import ee.galrazo.app.android.model.MapLayers;
import ee.galrazo.app.android.model.Place;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.Transaction;

final class AutoValue_PlaceMapUtils_PlaceData extends PlaceMapUtils.PlaceData {

  private final Location location;

  private final Settings settings;

  private final MapLayers mapLayers;

  private final Transaction<Place> transaction;

  /**
   * Checks and assignments interleave, so the first null argument stops construction with a
   * message naming that parameter, and the later arguments are not inspected.
   */
  AutoValue_PlaceMapUtils_PlaceData(
      Location location,
      Settings settings,
      MapLayers mapLayers,
      Transaction<Place> transaction) {
    if (location == null) {
      throw new NullPointerException("Null location");
    }
    this.location = location;
    if (settings == null) {
      throw new NullPointerException("Null settings");
    }
    this.settings = settings;
    if (mapLayers == null) {
      throw new NullPointerException("Null mapLayers");
    }
    this.mapLayers = mapLayers;
    if (transaction == null) {
      throw new NullPointerException("Null transaction");
    }
    this.transaction = transaction;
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
  MapLayers mapLayers() {
    return mapLayers;
  }

  @Override
  Transaction<Place> transaction() {
    return transaction;
  }

  @Override
  public String toString() {
    return "PlaceData{"
        + "location=" + location + ", "
        + "settings=" + settings + ", "
        + "mapLayers=" + mapLayers + ", "
        + "transaction=" + transaction
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PlaceData implementation qualifies. The && chain stops at the first unequal field,
    // comparing location, settings, layers and transaction in that order.
    if (o instanceof PlaceMapUtils.PlaceData) {
      PlaceMapUtils.PlaceData that = (PlaceMapUtils.PlaceData) o;
      return (this.location.equals(that.location()))
           && (this.settings.equals(that.settings()))
           && (this.mapLayers.equals(that.mapLayers()))
           && (this.transaction.equals(that.transaction()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, each of the four fields is mixed in by multiplying by 1000003 and XORing
    // its hash. The running value overflows int freely; only consistency with equals matters.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= settings.hashCode();
    h$ *= 1000003;
    h$ ^= mapLayers.hashCode();
    h$ *= 1000003;
    h$ ^= transaction.hashCode();
    return h$;
  }

}
