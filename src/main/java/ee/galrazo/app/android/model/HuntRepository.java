/*
 * Contract for the current hunt: observing, creating, joining and deleting it, and posting,
 * deleting and fetching path history for its locations.
 */
package ee.galrazo.app.android.model;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface HuntRepository {

    Observable<Hunt> getHunt();

    Maybe<List<HuntLocation>> getHuntLocations();

    Hunt getCurrent();

    Single<Hunt> createHunt();

    Single<Hunt> joinHunt(String huntCode);

    Single<Hunt> deleteHunt(Hunt hunt);

    Single<HuntLocation> postLocation(HuntLocation huntLocation);

    Single<HuntLocation> deleteLocation(HuntLocation huntLocation);

    Single<HuntLocation> getLocationPath(HuntLocation location, long duration);
}
