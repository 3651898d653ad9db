// Stand-in for Google Play services maps (not served here): a tile overlay kept on the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class TileOverlay {

  private final List<TileOverlay> owner;
  private final TileProvider tileProvider;

  /** Made by the map, which passes the list it keeps its overlays in. */
  public TileOverlay(TileOverlayOptions options, List<TileOverlay> owner) {
    this.owner = owner;
    // Visibility and zIndex from the options are dropped; the real overlay keeps them.
    this.tileProvider = options.tileProvider;
  }

  /** For runs and tests: the provider the overlay was made with. */
  public TileProvider getTileProvider() {
    return tileProvider;
  }

  public void remove() {
    owner.remove(this);
  }

  /** No tiles are ever fetched, so there is no cache to clear. */
  public void clearTileCache() {
  }
}
