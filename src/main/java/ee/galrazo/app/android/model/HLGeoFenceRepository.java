/*
 * Geofence contract: a transaction stream, refresh, add and remove, a synchronous lookup by
 * tracker IMEI, and starting and stopping a background service.
 */
package ee.galrazo.app.android.model;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface HLGeoFenceRepository {

  Observable<Transaction<HLGeoFence>> getGeoFences();

  Completable refreshGeoFences();

  Completable addGeoFence(HLGeoFence geoFence);

  Completable removeGeoFence(HLGeoFence geoFence);

  HLGeoFence getGeoFenceByTrackerIMEI(String imei);

  void startGeoFenceBackgroundService();

  void stopGeoFenceBackgroundService();
}
