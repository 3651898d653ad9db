// Stand-in for Google Play services maps (not served here): a map that keeps what is added to it, with plain calls that play the user's taps.
package com.google.android.gms.maps;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

  public static final int MAP_TYPE_NONE = 0;
  public static final int MAP_TYPE_NORMAL = 1;
  public static final int MAP_TYPE_SATELLITE = 2;
  public static final int MAP_TYPE_TERRAIN = 3;
  public static final int MAP_TYPE_HYBRID = 4;

  private static final float MIN_ZOOM = 2;
  private static final float MAX_ZOOM = 21;

  public interface OnMapClickListener {
    void onMapClick(LatLng point);
  }

  public interface OnMapLongClickListener {
    void onMapLongClick(LatLng point);
  }

  public interface OnMarkerClickListener {
    /** True when the click was handled, so the map neither centres on it nor opens its info window. */
    boolean onMarkerClick(Marker marker);
  }

  public interface OnCircleClickListener {
    void onCircleClick(Circle circle);
  }

  public interface InfoWindowAdapter {
    /** The whole window, or null for the default frame around {@link #getInfoContents}. */
    View getInfoWindow(Marker marker);

    View getInfoContents(Marker marker);
  }

  public interface OnInfoWindowClickListener {
    void onInfoWindowClick(Marker marker);
  }

  public interface OnInfoWindowCloseListener {
    void onInfoWindowClose(Marker marker);
  }

  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  private final View view;
  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private final List<Polyline> polylines = new ArrayList<>();
  private final List<Polygon> polygons = new ArrayList<>();
  private final List<Circle> circles = new ArrayList<>();
  private final List<TileOverlay> tileOverlays = new ArrayList<>();
  private final int[] padding = new int[4];

  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0, 0);
  private int mapType = MAP_TYPE_NORMAL;
  private boolean myLocationEnabled;

  @Nullable private Marker infoWindowMarker;
  @Nullable private View infoWindowView;

  @Nullable private OnMapClickListener onMapClickListener;
  @Nullable private OnMapLongClickListener onMapLongClickListener;
  @Nullable private OnMarkerClickListener onMarkerClickListener;
  @Nullable private OnCircleClickListener onCircleClickListener;
  @Nullable private InfoWindowAdapter infoWindowAdapter;
  @Nullable private OnInfoWindowClickListener onInfoWindowClickListener;
  @Nullable private OnInfoWindowCloseListener onInfoWindowCloseListener;
  @Nullable private OnCameraIdleListener onCameraIdleListener;

  /** The map of the given view, whose size the projection and bounds fitting use. */
  GoogleMap(View view) {
    this.view = view;
  }

  /**
   * No method here checks the thread; Play services throws IllegalStateException when map methods
   * are called off the main thread.
   */
  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(this, options, markers);
    markers.add(marker);
    return marker;
  }

  public Polyline addPolyline(PolylineOptions options) {
    Polyline polyline = new Polyline(options, polylines);
    polylines.add(polyline);
    return polyline;
  }

  public Polygon addPolygon(PolygonOptions options) {
    Polygon polygon = new Polygon(options, polygons);
    polygons.add(polygon);
    return polygon;
  }

  public Circle addCircle(CircleOptions options) {
    Circle circle = new Circle(options, circles);
    circles.add(circle);
    return circle;
  }

  /** The overlay is kept; its tile provider is never asked for tiles. */
  public TileOverlay addTileOverlay(TileOverlayOptions options) {
    TileOverlay tileOverlay = new TileOverlay(options, tileOverlays);
    tileOverlays.add(tileOverlay);
    return tileOverlay;
  }

  public CameraPosition getCameraPosition() {
    return camera;
  }

  /** Moves at once; the camera idle listener is called after the move. */
  public void moveCamera(CameraUpdate update) {
    camera = update.apply(this);
    if (onCameraIdleListener != null) {
      // Called at once inside moveCamera, where Play services calls the idle listener later on the
      // main thread once the camera stops.
      onCameraIdleListener.onCameraIdle();
    }
  }

  /** There is no animation: the camera moves at once, as in {@link #moveCamera}. */
  public void animateCamera(CameraUpdate update) {
    moveCamera(update);
  }

  public Projection getProjection() {
    return new Projection(camera, width(), height(), padding);
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  public int getMapType() {
    return mapType;
  }

  public void setMapType(int mapType) {
    this.mapType = mapType;
  }

  public void setMyLocationEnabled(boolean enabled) {
    // No location permission is checked; Play services throws SecurityException when neither
    // location permission is granted.
    myLocationEnabled = enabled;
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  public void setPadding(int left, int top, int right, int bottom) {
    padding[0] = left;
    padding[1] = top;
    padding[2] = right;
    padding[3] = bottom;
  }

  public void setOnMapClickListener(@Nullable OnMapClickListener listener) {
    onMapClickListener = listener;
  }

  public void setOnMapLongClickListener(@Nullable OnMapLongClickListener listener) {
    onMapLongClickListener = listener;
  }

  public void setOnMarkerClickListener(@Nullable OnMarkerClickListener listener) {
    onMarkerClickListener = listener;
  }

  public void setOnCircleClickListener(@Nullable OnCircleClickListener listener) {
    onCircleClickListener = listener;
  }

  public void setInfoWindowAdapter(@Nullable InfoWindowAdapter adapter) {
    infoWindowAdapter = adapter;
  }

  public void setOnInfoWindowClickListener(@Nullable OnInfoWindowClickListener listener) {
    onInfoWindowClickListener = listener;
  }

  public void setOnInfoWindowCloseListener(@Nullable OnInfoWindowCloseListener listener) {
    onInfoWindowCloseListener = listener;
  }

  public void setOnCameraIdleListener(@Nullable OnCameraIdleListener listener) {
    onCameraIdleListener = listener;
  }

  // What the map holds, for runs and tests to look at.

  public List<Marker> getMarkers() {
    return Collections.unmodifiableList(markers);
  }

  public List<Polyline> getPolylines() {
    return Collections.unmodifiableList(polylines);
  }

  public List<Polygon> getPolygons() {
    return Collections.unmodifiableList(polygons);
  }

  public List<Circle> getCircles() {
    return Collections.unmodifiableList(circles);
  }

  public List<TileOverlay> getTileOverlays() {
    return Collections.unmodifiableList(tileOverlays);
  }

  // The user's taps, for runs and tests to play.

  /** A tap on the map: an open info window closes first, then the map click listener is called. */
  public void performClick(LatLng point) {
    showInfoWindow(null);
    if (onMapClickListener != null) {
      onMapClickListener.onMapClick(point);
    }
  }

  public void performLongClick(LatLng point) {
    if (onMapLongClickListener != null) {
      onMapLongClickListener.onMapLongClick(point);
    }
  }

  /** A tap on a marker; unless the listener handles it, the camera centres on it and its info window opens. */
  public void clickMarker(Marker marker) {
    if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
      animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
      marker.showInfoWindow();
    }
  }

  /** A tap on a circle reaches the listener only when the circle is clickable. */
  public void clickCircle(Circle circle) {
    if (circle.isClickable() && onCircleClickListener != null) {
      onCircleClickListener.onCircleClick(circle);
    }
  }

  /** A tap on the open info window, if one is open. */
  public void clickInfoWindow() {
    if (infoWindowMarker != null && onInfoWindowClickListener != null) {
      onInfoWindowClickListener.onInfoWindowClick(infoWindowMarker);
    }
  }

  /**
   * Opens the marker's info window, closing any other (its close listener is called), or only
   * closes with null. The window's view comes from the adapter: getInfoWindow, else getInfoContents.
   */
  public void showInfoWindow(@Nullable Marker marker) {
    if (infoWindowMarker != null && infoWindowMarker != marker) {
      Marker closed = infoWindowMarker;
      infoWindowMarker = null;
      infoWindowView = null;
      if (onInfoWindowCloseListener != null) {
        onInfoWindowCloseListener.onInfoWindowClose(closed);
      }
    }
    infoWindowMarker = marker;
    if (marker != null && infoWindowAdapter != null) {
      infoWindowView = infoWindowAdapter.getInfoWindow(marker);
      if (infoWindowView == null) {
        infoWindowView = infoWindowAdapter.getInfoContents(marker);
      }
    }
  }

  @Nullable
  public Marker getInfoWindowMarker() {
    return infoWindowMarker;
  }

  /** The view the adapter gave for the open info window, or null for the default one. */
  @Nullable
  public View getInfoWindowView() {
    return infoWindowView;
  }

  static float clampZoom(float zoom) {
    return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
  }

  int areaWidth() {
    return width() - padding[0] - padding[2];
  }

  int areaHeight() {
    return height() - padding[1] - padding[3];
  }

  /** The view's size, or the screen's while the view is not laid out yet. */
  private int width() {
    DisplayMetrics metrics = view.getResources().getDisplayMetrics();
    return view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
  }

  private int height() {
    DisplayMetrics metrics = view.getResources().getDisplayMetrics();
    return view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
  }
}
