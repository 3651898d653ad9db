/*
 * Contract for observing the current map target and setting a new one.
 */
package ee.galrazo.app.android.model;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface TargetRepository {

    Observable<Target> getTarget();

    Single<Target> setTarget(Target target);
}
