/*
 * Contract for streaming the hunt's current locations and for remembering, per phone number,
 * whether a location's path is shown.
 */
package ee.galrazo.app.android.model;

import io.reactivex.Observable;

import java.util.List;

public interface HuntLocationRepository {

    Observable<List<HuntLocation>> getLocations();

    boolean isLocationShowPath(String phoneNo);

    void setLocationShowPath(String phoneNo, boolean showPath);
}
