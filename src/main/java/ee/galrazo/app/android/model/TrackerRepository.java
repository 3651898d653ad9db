/*
 * Declares tracker operations. These are streams of tracker change sets and location updates,
 * Completable refresh and edit calls, and a few synchronous lookups and updates.
 */
package ee.galrazo.app.android.model;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface TrackerRepository {

    Observable<Transaction<Tracker>> getTrackers();

    Observable<Transaction<Tracker>> getAllTrackers();

    Tracker getTrackerById(String id);

    Completable refreshTrackers();

    Completable refreshMyTrackers();

    Observable<List<Tracker>> getTrackerLocationUpdates();

    /**
     * Takes a starting location and an until time and returns a single location result.
     */
    Single<HuntLocation> getTrackerLocationPath(HuntLocation huntLocation, long until);

    Single<List<HuntLocation>> getTrackersLocations();

    /**
     * Returns the tracker directly rather than through a reactive type.
     */
    Tracker updateTrackerInterval(Tracker tracker, Integer interval);

    Completable addTracker(Tracker tracker);

    Completable createTracker(Tracker tracker);

    Completable deleteTracker(Tracker tracker);

    /**
     * Has no return value, so callers get no completion or error signal.
     */
    void updateTrackerStatus(Tracker tracker, String statusUpdated);

    Observable<Object> pingTrackers();

}
