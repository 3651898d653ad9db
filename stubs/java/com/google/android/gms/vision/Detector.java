// Stand-in for Google Play services vision (not served here): a detector that passes what it finds to its processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

import androidx.annotation.Nullable;

/**
 * Lacks the real detector's release and isOperational; detected is a stub-only hook.
 */
public abstract class Detector<T> {

  public interface Processor<T> {
    void release();

    void receiveDetections(Detections<T> detections);
  }

  public static class Detections<T> {

    private final SparseArray<T> detectedItems;

    public Detections(SparseArray<T> detectedItems) {
      this.detectedItems = detectedItems;
    }

    public SparseArray<T> getDetectedItems() {
      return detectedItems;
    }
  }

  @Nullable private Processor<T> processor;

  public void setProcessor(Processor<T> processor) {
    this.processor = processor;
  }

  /** Hands the items found in one frame to the processor, if one is set. */
  protected void detected(SparseArray<T> items) {
    if (processor != null) {
      processor.receiveDetections(new Detections<>(items));
    }
  }
}
