// Stand-in for Play Core (not served here): a task that is complete from the start, with its result.
package com.google.android.play.core.tasks;

public class Task<ResultT> {

  private final ResultT result;

  public Task(ResultT result) {
    this.result = result;
  }

  /** Called at once, the task being complete. */
  public Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
    // Calls back at once, not via the main thread.
    listener.onSuccess(result);
    return this;
  }

  /** Never called: the task does not fail. */
  public Task<ResultT> addOnFailureListener(OnFailureListener listener) {
    return this;
  }
}
