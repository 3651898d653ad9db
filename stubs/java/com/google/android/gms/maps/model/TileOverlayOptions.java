// Stand-in for Google Play services maps (not served here): what a new tile overlay is made from.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {

  TileProvider tileProvider;
  boolean visible = true;
  float zIndex;

  public TileOverlayOptions tileProvider(TileProvider tileProvider) {
    this.tileProvider = tileProvider;
    return this;
  }

  public TileOverlayOptions visible(boolean visible) {
    this.visible = visible;
    return this;
  }

  public TileOverlayOptions zIndex(float zIndex) {
    this.zIndex = zIndex;
    return this;
  }
}
