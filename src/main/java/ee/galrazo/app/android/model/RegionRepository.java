/*
 * Contract for the default region and for loading the list of selectable regions.
 */
package ee.galrazo.app.android.model;

import io.reactivex.Single;

import java.util.List;

public interface RegionRepository {
    Region getDefaultRegion();

    Single<List<Region>> find();
}
