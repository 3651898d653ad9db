// Stand-in for Google Play services vision (not served here): the camera feeding a detector; no frames come from it, runs and tests feed the detector instead.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {

  private CameraSource() {
  }

  /**
   * Opens no camera, never throws; the real one can throw IOException.
   */
  public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
    return this;
  }

  public void stop() {
  }

  public void release() {
  }

  public static class Builder {

    public Builder(Context context, Detector<?> detector) {
    }

    public Builder setRequestedPreviewSize(int width, int height) {
      return this;
    }

    public Builder setFocusMode(String mode) {
      return this;
    }

    public CameraSource build() {
      return new CameraSource();
    }
  }
}
