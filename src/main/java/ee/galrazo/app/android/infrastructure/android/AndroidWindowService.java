/*
 * Tracks two window states as Rx streams. One is a progress flag that starts false, and its latest
 * value is replayed to each subscriber. The other is an immersive-mode flag that
 * toggleImmersiveMode flips from the last value seen.
 */
package ee.galrazo.app.android.infrastructure.android;

import ee.galrazo.app.android.interfaces.WindowService;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class AndroidWindowService implements WindowService {

  private final Subject<Boolean> progressSubject = BehaviorSubject.createDefault(false);
  private final Subject<Boolean> immersiveModeSubject = PublishSubject.create();
  private final Observable<Boolean> immersiveModeObservable;
  /**
   * Updated only in doOnNext, which runs only while isInImmersiveMode() has a subscriber. With no
   * subscriber, PublishSubject drops the toggle, so this flag, and the value of the next toggle,
   * stay as they were.
   */
  private boolean isInImmersiveMode = false;

  public AndroidWindowService() {
    immersiveModeObservable = immersiveModeSubject.hide()
        .doOnNext(new Consumer<Boolean>() {
          @Override public void accept(@NonNull Boolean isInImmersiveMode) throws Exception {
            AndroidWindowService.this.isInImmersiveMode = isInImmersiveMode;
          }
        });
  }

  @Override
  public void setInProgress(boolean isInProgress) {
    progressSubject.onNext(isInProgress);
  }

  @Override
  public Observable<Boolean> isInProgress() {
    return progressSubject;
  }

  @Override
  public void toggleImmersiveMode() {
    immersiveModeSubject.onNext(!isInImmersiveMode);
  }

  @Override
  public Observable<Boolean> isInImmersiveMode() {
    return immersiveModeObservable;
  }
}
