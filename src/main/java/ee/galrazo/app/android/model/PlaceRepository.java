package ee.galrazo.app.android.model;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

/**
 * Contract for streaming place and business changes as transactions, updating one place, forcing
 * refreshes and listing the available place types.
 */
public interface PlaceRepository {

    Observable<Transaction<Place>> getPlaces();

    Single<Place> updatePlace(Place place);

    Completable refreshPlaces();

    Single<List<Place.Type>> findTypes();

    Observable<Transaction<Business>> getBusinesses();

    Completable refreshBusinesses();
}
