// Stand-in for Play Core (not served here): told a task's result.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {

  void onSuccess(ResultT result);
}
