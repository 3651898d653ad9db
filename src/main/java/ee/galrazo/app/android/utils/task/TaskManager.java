/*
 * Keeps a map from id to Task, where each Task holds its running subscriptions, the attached
 * handlers and a queue of results that arrived while nothing was attached. start() subscribes on
 * the main thread and routes every emission through receive(), which either delivers at once or
 * queues. attach() installs handlers and drains the queue, and detach() clears them. After each
 * change, updateProgress() recomputes whether any flagged id is running and tells the
 * WindowService only when that answer changes.
 */
package ee.galrazo.app.android.utils.task;

import ee.galrazo.app.android.interfaces.WindowService;

import io.reactivex.Completable;
import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Runs tasks under string ids, apart from the views that start them. A task keeps running while
 * its view is detached; what it emits meanwhile is kept and handed over, in order, once a view
 * attaches to the same id again. Handlers attached to an id also serve any later task started
 * under that id; a task started under an id that is still running runs to its end beside it.
 * Everything is delivered on the main thread.
 */
public class TaskManager {

  private final WindowService windowService;
  /**
   * Entries are made on demand by task() and removed only by detach(), once nothing runs and
   * nothing waits.
   */
  private final Map<String, Task> tasks = new HashMap<>();
  /**
   * The last value given to windowService, so setInProgress is only called on a change.
   */
  private boolean inProgress = false;

  public TaskManager(WindowService windowService) {
    this.windowService = windowService;
  }

  public <T> void start(String id, Observable<T> observable) {
    run(id, observable.cast(Object.class), false);
  }

  public <T> void start(String id, Single<T> single) {
    // Marked single so the task ends at its value rather than at the completion that follows it.
    run(id, single.toObservable().cast(Object.class), true);
  }

  public void start(String id, Completable completable) {
    run(id, completable.toObservable(), false);
  }

  /**
   * Only onNext is set: completion is dropped, and an error is only logged.
   */
  public <T> void attachObservable(String id, Consumer<T> onNext) {
    attach(id, onNext, null, null);
  }

  public <T> void attachSingle(String id, Consumer<T> onSuccess) {
    attach(id, onSuccess, null, null);
  }

  public <T> void attachSingle(String id, Consumer<T> onSuccess, Consumer<Throwable> onError) {
    attach(id, onSuccess, null, onError);
  }

  public void attachCompletable(String id, Action onComplete) {
    attach(id, null, onComplete, null);
  }

  public void attachCompletable(String id, Action onComplete, Consumer<Throwable> onError) {
    attach(id, null, onComplete, onError);
  }

  /**
   * Shows the window progress while a task runs under this id. Lasts until the id is detached.
   */
  public void windowProgress(String id) {
    task(id).windowProgress = true;
    updateProgress();
  }

  /**
   * Drops the handlers and the progress flag of the id. The task itself keeps running.
   */
  public void detach(String id) {
    Task task = tasks.get(id);
    if (task == null) return;
    task.attached = false;
    task.onNext = null;
    task.onComplete = null;
    task.onError = null;
    task.windowProgress = false;
    // An entry that is still running or holding results stays, so a later attach can pick them up.
    if (!task.isRunning() && task.pending.isEmpty()) tasks.remove(id);
    updateProgress();
  }

  private void run(final String id, Observable<Object> source, final boolean single) {
    final Task task = task(id);
    DisposableObserver<Object> observer = new DisposableObserver<Object>() {
      @Override public void onNext(Object value) {
        // A single ends with its value: the progress goes first, so that its handler may go back
        // (ProgressView refuses back while in progress).
        if (single) {
          end();
        }
        receive(task, Notification.createOnNext(value));
      }

      @Override public void onError(Throwable throwable) {
        if (end()) receive(task, Notification.createOnError(throwable));
      }

      @Override public void onComplete() {
        // A single has ended with its value already.
        if (end()) receive(task, Notification.createOnComplete());
      }

      // remove() returns true only the first time, which is how onError and onComplete know
      // whether the task has already ended; it also refreshes the progress flag.
      private boolean end() {
        boolean running = task.observers.remove(this);
        updateProgress();
        return running;
      }
    };
    // Added before subscribing, so the id already counts as running when updateProgress runs
    // below.
    task.observers.add(observer);
    source.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    updateProgress();
  }

  @SuppressWarnings("unchecked")
  private void attach(String id, Consumer<?> onNext, Action onComplete, Consumer<Throwable> onError) {
    Task task = task(id);
    // Replaces all three handlers, null ones included; a value of the wrong type fails with
    // ClassCastException only when the handler receives it.
    task.onNext = (Consumer<Object>) onNext;
    task.onComplete = onComplete;
    task.onError = onError;
    task.attached = true;
    // A handler may detach or restart the id, which ends the hand-over.
    while (task.attached && !task.pending.isEmpty()) {
      // Removed before delivery, so a handler that attaches again never sees the same notification
      // twice.
      deliver(task, task.pending.remove(0));
    }
  }

  private void receive(Task task, Notification<Object> notification) {
    if (task.attached) {
      deliver(task, notification);
    } else {
      // The terminal notification is queued too, so a late attach also learns how the task ended.
      task.pending.add(notification);
    }
  }

  private void deliver(Task task, Notification<Object> notification) {
    try {
      if (notification.isOnNext()) {
        if (task.onNext != null) task.onNext.accept(notification.getValue());
      } else if (notification.isOnError()) {
        if (task.onError != null) {
          task.onError.accept(notification.getError());
        } else {
          // An error with no handler is logged and never thrown; a value or completion with no
          // handler is dropped.
          Timber.e(notification.getError(), "task failed with no error handler");
        }
      } else if (task.onComplete != null) {
        task.onComplete.run();
      }
    } catch (Exception e) {
      // Exceptions thrown by a handler leave the observer callback, with checked ones wrapped
      // first.
      throw Exceptions.propagate(e);
    }
  }

  private Task task(String id) {
    Task task = tasks.get(id);
    if (task == null) {
      task = new Task();
      tasks.put(id, task);
    }
    return task;
  }

  private void updateProgress() {
    boolean progress = false;
    // Example: id A runs with windowProgress and id B only waits; progress stays true until A's
    // observer ends, then turns false.
    for (Task task : tasks.values()) {
      if (task.windowProgress && task.isRunning()) {
        progress = true;
        break;
      }
    }
    if (progress != inProgress) {
      inProgress = progress;
      windowService.setInProgress(progress);
    }
  }

  private static class Task {
    /**
     * The tasks running under the id.
     */
    final List<DisposableObserver<Object>> observers = new ArrayList<>();
    /**
     * What the task emitted while nothing was attached.
     */
    final List<Notification<Object>> pending = new ArrayList<>();
    boolean attached;
    boolean windowProgress;
    Consumer<Object> onNext;
    Action onComplete;
    Consumer<Throwable> onError;

    boolean isRunning() {
      return !observers.isEmpty();
    }
  }
}
