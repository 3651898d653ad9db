/*
 * Immutable value that pairs the map layers with a business transaction for
 * BusinessMapUtils.update. The constructor rejects null for either field. equals, hashCode and
 * toString cover both fields in declaration order.
 */
package ee.galrazo.app.android.application.map;

import ee.galrazo.app.android.model.Business;
import ee.galrazo.app.android.model.MapLayers;
import ee.galrazo.app.android.model.Transaction;

final class AutoValue_BusinessMapUtils_BusinessData extends BusinessMapUtils.BusinessData {

  private final MapLayers mapLayers;

  private final Transaction<Business> transaction;

  AutoValue_BusinessMapUtils_BusinessData(
      MapLayers mapLayers,
      Transaction<Business> transaction) {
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
  MapLayers mapLayers() {
    return mapLayers;
  }

  @Override
  Transaction<Business> transaction() {
    return transaction;
  }

  @Override
  public String toString() {
    return "BusinessData{"
        + "mapLayers=" + mapLayers + ", "
        + "transaction=" + transaction
        + "}";
  }

  /**
   * Accepts any BusinessData, not only this class, and reads the other side through its accessors,
   * so equality compares content across implementations.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BusinessMapUtils.BusinessData) {
      BusinessMapUtils.BusinessData that = (BusinessMapUtils.BusinessData) o;
      return (this.mapLayers.equals(that.mapLayers()))
           && (this.transaction.equals(that.transaction()));
    }
    return false;
  }

  /**
   * Starting from 1, each field is mixed in as h = (h * 1000003) ^ fieldHash. Int overflow wraps
   * silently, and swapping the field order would change the result.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= mapLayers.hashCode();
    h$ *= 1000003;
    h$ ^= transaction.hashCode();
    return h$;
  }

}
