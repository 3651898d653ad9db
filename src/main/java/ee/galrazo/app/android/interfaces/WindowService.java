/*
 * Declares immersive-mode and in-progress state as Boolean observables, plus calls that toggle
 * immersive mode and set the progress flag.
 */
package ee.galrazo.app.android.interfaces;

import io.reactivex.Observable;

public interface WindowService {

    Observable<Boolean> isInImmersiveMode();

    Observable<Boolean> isInProgress();

    void toggleImmersiveMode();

    void setInProgress(final boolean inProgress);
}
