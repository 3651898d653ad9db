// Stand-in for Google Play services maps (not served here): a marker kept on the map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

import java.util.List;

public final class Marker {

  private final GoogleMap map;
  private final List<Marker> owner;
  private LatLng position;
  private BitmapDescriptor icon;
  private String title;
  private String snippet;
  private Object tag;
  private boolean visible = true;
  private float alpha = 1;

  /** Made by the map, which passes itself and the list it keeps its markers in. */
  public Marker(GoogleMap map, MarkerOptions options, List<Marker> owner) {
    this.map = map;
    this.owner = owner;
    this.position = options.position;
    // Only position and icon are taken from the options; the zIndex set there is dropped, while a
    // real marker keeps it.
    this.icon = options.icon;
  }

  public void remove() {
    hideInfoWindow();
    owner.remove(this);
  }

  public LatLng getPosition() {
    return position;
  }

  public void setPosition(LatLng position) {
    this.position = position;
  }

  public void setIcon(BitmapDescriptor icon) {
    this.icon = icon;
  }

  public BitmapDescriptor getIcon() {
    return icon;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSnippet() {
    return snippet;
  }

  public void setSnippet(String snippet) {
    this.snippet = snippet;
  }

  public Object getTag() {
    return tag;
  }

  public void setTag(Object tag) {
    this.tag = tag;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  /**
   * Kept but never read here; the real marker reports it through getAlpha.
   */
  public void setAlpha(float alpha) {
    this.alpha = alpha;
  }

  /** Opens this marker's info window on the map, closing any other. */
  public void showInfoWindow() {
    map.showInfoWindow(this);
  }

  public void hideInfoWindow() {
    if (isInfoWindowShown()) {
      map.showInfoWindow(null);
    }
  }

  public boolean isInfoWindowShown() {
    return map.getInfoWindowMarker() == this;
  }
}
