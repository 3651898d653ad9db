// Stand-in for Google Play services maps (not served here): a tile source naming each tile's URL (never fetched).
package com.google.android.gms.maps.model;

import java.net.URL;

public abstract class UrlTileProvider implements TileProvider {

  private final int width;
  private final int height;

  public UrlTileProvider(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public abstract URL getTileUrl(int x, int y, int zoom);
}
