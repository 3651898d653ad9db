// Stand-in for Google Play services maps (not served here): the view that holds a map and hands it out when ready.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

  private final GoogleMap map = new GoogleMap(this);

  public MapView(Context context) {
    super(context);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /** The callback gets this view's map on the main thread, after the current message. */
  public void getMapAsync(final OnMapReadyCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
  }

  // The lifecycle the holder forwards; the stand-in map has nothing to start or stop.

  public void onCreate(Bundle savedInstanceState) {
  }

  public void onStart() {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onStop() {
  }

  /**
   * Writes nothing into the bundle in this stub, while the real view saves its map state there.
   */
  public void onSaveInstanceState(Bundle outState) {
  }
}
