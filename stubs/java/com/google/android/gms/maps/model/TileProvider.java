// Stand-in for Google Play services maps (not served here): a source of overlay tiles, kept and never asked for tiles.
package com.google.android.gms.maps.model;

/**
 * Unlike the real interface, declares no getTile.
 */
public interface TileProvider {
}
