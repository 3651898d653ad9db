/*
 * Wraps a Google map view with the app's own click, marker, info-window, context-menu, measuring
 * and layer handling, and hands per-object drawing to a list of MapUtils helpers built from
 * injected factories. Nothing works on the map until onMapReady stores the GoogleMap, wires this
 * view as its listener, subscribes to the context menu, location updates and layer settings, and
 * attaches every helper. Measure mode collects tapped points into numbered markers and a red
 * polyline and publishes the list through getMeasurePath. onSaveState and onRestoreState write and
 * read one Parcel in a fixed order, and onDetachedFromWindow tears down what onMapReady set up.
 */
package ee.galrazo.app.android.application.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Parcel;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.maps.android.ui.IconGenerator;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.hunt.HuntLocationCreateScreen;
import ee.galrazo.app.android.application.place.PlaceCreateScreen;
import ee.galrazo.app.android.application.weather.MapForecast;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.interfaces.WindowService;
import ee.galrazo.app.android.model.HLGeoFenceRepository;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.MapLayers;
import ee.galrazo.app.android.model.Place;
import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.model.Target;
import ee.galrazo.app.android.model.TargetRepository;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.ParcelUtils;
import ee.galrazo.app.android.utils.legacy.TileProviderFactory;
import ee.galrazo.app.android.utils.legacy.WMSTileProvider;
import ee.galrazo.app.android.utils.task.TaskManager;
import ee.galrazo.app.android.widget.GoogleMapView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Acts as its own listener for map clicks, marker clicks, long clicks, the info window adapter and
 * its click and close events, and sensor and location callbacks; the map listeners and the sensor
 * listener are all registered in onMapReady.
 */
public class MapView extends GoogleMapView implements
        GoogleMap.OnMapClickListener,
        GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMapLongClickListener,
        GoogleMap.InfoWindowAdapter,
        GoogleMap.OnInfoWindowClickListener,
        GoogleMap.OnInfoWindowCloseListener,
        SensorEventListener, LocationListener {

    public static final float TRACK_24h_POLYLINE_Z_INDEX = 400;
    public static final float DESTINATION_Z_INDEX = 500;
    public static final float PATHS_POLYLINE_Z_INDEX = 100;
    private static final float MEASURE_POLYLINE_Z_INDEX = 200;
    private static final float MAAAMET_TILES_Z_INDEX = 50;
    public static final float AREA_MARKER_POLYGON_Z_INDEX = 75;
    public static final float AREA_MARKER_POLYLINE_Z_INDEX = 76;
    /**
     * Magnetic declination in degrees from onLocationChanged; stays 0 until the first location
     * arrives.
     */
    private double mDeclination;
    /**
     * Sixteen floats so getRotationMatrixFromVector fills a 4x4 matrix, which getOrientation also
     * accepts.
     */
    private float[] mRotationMatrix = new float[16];

    @Inject
    PlaceRepository placeRepository;
    @Inject
    TargetRepository targetRepository;
    @Inject
    UserRepository userRepository;
    @Inject
    TrackerRepository trackerRepository;
    @Inject
    HuntRepository huntRepository;
    @Inject
    HLGeoFenceRepository geoFenceRepository;
    @Inject
    NavigationService navigationService;
    @Inject
    WindowService windowService;
    @Inject
    Formatter formatter;
    @Inject
    DeviceSettings deviceSettings;
    @Inject
    LocationService locationService;
    @Inject
    TaskManager taskManager;
    @Inject
    SensorManager sensorManager;

    /**
     * Each factory makes one helper in the constructor, and this list order decides which helper
     * is asked first for info windows and the order of saved state.
     */
    @Inject
    List<MapUtils.Factory> mapViewUtilsFactories;

    /**
     * Null until onMapReady; updateLocationPermission and updateMapLayers return early while it is
     * null.
     */
    private GoogleMap googleMap;
    /**
     * Called once the map listeners and UI settings are set, so it must be set before the map
     * becomes ready or it is never called.
     */
    private OnMapReadyCallback onMapReadyCallback;
    /**
     * Overlay added by the last tile layer choice; updateMapLayers removes it before applying a
     * new layer.
     */
    @Nullable private TileOverlay tileOverlay;
    /**
     * Created anew on every onMapReady and disposed in onDetachedFromWindow; still null if the map
     * never became ready.
     */
    private CompositeDisposable disposables;

    /**
     * Emits the live measurePositions list itself, not a copy, on each added point and on leaving
     * measure mode; late subscribers get no earlier value.
     */
    private final Subject<List<LatLng>> measureDistanceSubject = PublishSubject.create();
    public final MapContextMenuView contextMenuView;
    public final Dialog contextMenuDialog;
    private final IconGenerator iconGenerator;
    private final List<MapUtils> mapUtils = new ArrayList<>();
    /**
     * True until onRestoreState runs; passed to each helper's onAttach and used to rebuild measure
     * markers only after a restore.
     */
    private boolean firstAttach = true;

    private boolean isMeasureMode = false;
    /**
     * Points, markers and line stay in step: the nth position has the marker labelled n, and the
     * line holds all positions.
     */
    private final List<LatLng> measurePositions = new ArrayList<>();
    private final List<Marker> measureMarkers = new ArrayList<>();
    @Nullable private Polyline measureLine;

    /**
     * Set when an info window closes, so the map click that closed it does not also toggle
     * immersive mode.
     */
    private boolean infoWindowClosed = false;

    /**
     * One request shared by all instances: updates every 5000 ms at the fastest and at high
     * accuracy.
     */
    private static final LocationRequest locationRequest = new LocationRequest();

    static {
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection must run before the factory loop below, which reads the injected factory list.
        Application.getApplicationComponent(context).inject(this);

        iconGenerator = new IconGenerator(context);

        contextMenuView = new MapContextMenuView(context);
        contextMenuView.setId(R.id.mapContextMenu);
        // The dialog wraps contextMenuView and is shown on each long click, so it is built once
        // here.
        contextMenuDialog = new AlertDialog.Builder(context).setView(contextMenuView).create();

        for (MapUtils.Factory factory : mapViewUtilsFactories) {
            mapUtils.add(factory.create(context));
        }
    }

    public void setOnMapReadyCallback(OnMapReadyCallback onMapReadyCallback) {
        this.onMapReadyCallback = onMapReadyCallback;
    }

    private void updateCameraBearing(GoogleMap googleMap, float bearing) {
        if (googleMap == null) {
            return;
        }

        CameraPosition cameraPosition = CameraPosition.builder(googleMap.getCameraPosition())
                .bearing(bearing)
                .build();

        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * The lint warning is silenced because both location permissions are checked by hand before
     * enabling the my-location layer.
     */
    @SuppressLint("MissingPermission")
    public void updateLocationPermission() {
        if (googleMap == null) {
            return;
        }

        // The my-location layer turns on only when both ACCESS_FINE_LOCATION and
        // ACCESS_COARSE_LOCATION are granted; it is called from onMapReady and can be called again
        // after a permission result.
        boolean permissionAccessCoarseLocationApproved =
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;

        boolean backgroundLocationPermissionApproved =
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED;

        Timber.d("PERMISSIONS");
        Timber.d(String.valueOf(permissionAccessCoarseLocationApproved));

        if (permissionAccessCoarseLocationApproved && backgroundLocationPermissionApproved) {
            this.googleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Passes the same object to every helper; which ones act on it depends on each helper's
     * setObject.
     */
    public void selectPlace(Place place) {
        for (MapUtils mapViewUtils : mapUtils) {
            mapViewUtils.setObject(place);
        }
    }

    public void selectHuntLocation(HuntLocation huntLocation) {
        for (MapUtils mapViewUtils : mapUtils) {
            mapViewUtils.setObject(huntLocation);
        }
    }

    public void selectLocation(Location location) {
        for (MapUtils mapViewUtils : mapUtils) {
            mapViewUtils.setObject(location);
        }
    }

    public void updateGeoFences(ArrayList geoFences) {
        for (MapUtils mapViewUtils : mapUtils) {
            mapViewUtils.setObject(geoFences);
        }
    }

    /**
     * Only helpers of type HuntLocationMapUtils are asked to zoom; the rest are skipped.
     */
    public void huntAutoZoom() {
        for (MapUtils mapViewUtils : mapUtils) {
            if (mapViewUtils instanceof HuntLocationMapUtils) {
                ((HuntLocationMapUtils) mapViewUtils).autoZoom();
            }
        }
    }

    /**
     * Emits the growing point list on each measure tap and an empty list when measure mode is
     * switched off.
     */
    public Observable<List<LatLng>> getMeasurePath() {
        return measureDistanceSubject;
    }

    /**
     * Needs googleMap to be set; it is reached only from map clicks, marker clicks and onMapReady,
     * all after the map is stored.
     */
    void addMeasurePosition(LatLng position) {
        measurePositions.add(position);

        // The label is the new list size, so the third point gets a marker reading 3.
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(
                iconGenerator.makeIcon(String.valueOf(measurePositions.size())));

        Marker marker = googleMap.addMarker(new MarkerOptions()
                .position(position)
                .icon(bitmap));

        measureMarkers.add(marker);

        // The line is created lazily on the first point, and with one point it holds a single
        // vertex and draws nothing visible.
        if (measureLine == null) {
            PolylineOptions lineOptions = new PolylineOptions()
                    .width(5)
                    .color(0xFFFF0000)
                    .zIndex(MEASURE_POLYLINE_Z_INDEX);

            measureLine = googleMap.addPolyline(lineOptions);
        }

        // Replaces all vertices each time, so the line always matches the full list.
        measureLine.setPoints(measurePositions);
        measureDistanceSubject.onNext(measurePositions);
    }

    /**
     * Turning measure mode on only sets the flag and keeps any earlier points; turning it off
     * clears points, markers and line and emits the empty list.
     */
    public void setMeasureMode(boolean measureMode) {
        isMeasureMode = measureMode;

        if (!isMeasureMode) {

            measurePositions.clear();

            for (Marker marker : measureMarkers) {
                marker.remove();
            }

            measureMarkers.clear();

            if (measureLine != null) {
                measureLine.remove();
                measureLine = null;
            }

            measureDistanceSubject.onNext(measurePositions);
        }
    }

    @Override
    public void onMapClick(LatLng position) {
        if (isMeasureMode) {
            addMeasurePosition(position);
        } else {

            if (infoWindowClosed) { // when closing MapInfoWindow
                // Reset so only the one click that closed the info window is swallowed.
                infoWindowClosed = false;
                return;
            }

            windowService.toggleImmersiveMode();
        }
    }

    /**
     * Returning true consumes the tap so the map does not run its default marker behaviour; in
     * measure mode the marker's own position becomes the next point.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (isMeasureMode) {
            addMeasurePosition(marker.getPosition());
            return true;
        }

        return false;
    }

    @Override
    public void onMapLongClick(LatLng position) {
        // The position is stored in the menu view so onContextMenuItemClick can read it after the
        // dialog closes.
        contextMenuView.setLatLng(position);
        contextMenuDialog.show();
    }

    void onContextMenuItemClick(MapContextMenuView.Item item) {
        // Read before dismissing, and used by every branch below.
        LatLng position = contextMenuView.getLatLng();
        contextMenuDialog.dismiss();

        if (item.equals(MapContextMenuView.TARGET_CREATE)) {

            // The stream from setTarget is subscribed with no handlers; Target.NULL in the next
            // branch clears the target.
            targetRepository
                    .setTarget(Target.create(position))
                    .subscribe();

        } else if (item.equals(MapContextMenuView.TARGET_DELETE)) {

            targetRepository
                    .setTarget(Target.NULL)
                    .subscribe();

        } else if (item.equals(MapContextMenuView.PLACE_CREATE)) {

            navigationService.go(getContext(), PlaceCreateScreen.create(position));

        } else if (item.equals(MapContextMenuView.HUNT_LOCATION_CREATE)) {

            navigationService.go(getContext(), HuntLocationCreateScreen.create(position));

        } else if (item.equals(MapContextMenuView.FORECAST_LOCATION_CREATE)) {

            navigationService.go(getContext(), MapForecast.create(position));

        } else if (item.equals(MapContextMenuView.GEOFENCE_LOCATION_CREATE)) {

            // Every helper is asked to show its geofence dialog for this position.
            for (MapUtils mapViewUtils : mapUtils) {
                mapViewUtils.showGeoFenceAlertDialog(position);
            }

        }
    }

    /**
     * Tile codes map to base types: 0 normal, 1 satellite, 2 terrain, 3 hybrid, 4 to 6 tile
     * overlays on an empty map, 7 and 8 tile overlays on satellite. Codes 0 to 3 change the type
     * only when it differs, and any other code only removes the old overlay.
     */
    void updateMapLayers(MapLayers mapLayers) {
        if (googleMap == null) {
            return;
        }

        // Removed first so switching layers never stacks two overlays.
        if (tileOverlay != null) {
            tileOverlay.remove();
        }

        int layersTiles = mapLayers.tiles();
        int googleMapType = googleMap.getMapType();

        if (layersTiles == 0 && googleMapType != GoogleMap.MAP_TYPE_NORMAL) {

            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

        } else if (layersTiles == 1 && googleMapType != GoogleMap.MAP_TYPE_SATELLITE) {

            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

        } else if (layersTiles == 2 && googleMapType != GoogleMap.MAP_TYPE_TERRAIN) {

            googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);

        } else if (layersTiles == 3 && googleMapType != GoogleMap.MAP_TYPE_HYBRID) {

            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        } else if (layersTiles == 4 || layersTiles == 5 || layersTiles == 6) {

            // Estonian land board tiles over an empty base map
            googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);

            // Code 5 picks getMaaametOrtoTileProvider and codes 4 and 6 pick
            // getMaaametPohikaartTileProvider; code 6 is then replaced just below.
            WMSTileProvider tileProvider = layersTiles == 5
                    ? TileProviderFactory.getMaaametOrtoTileProvider()
                    : TileProviderFactory.getMaaametPohikaartTileProvider();

            if (layersTiles == 6) {
                tileProvider = TileProviderFactory.getMaaametOrtoBlankTileProvider();
            }

            TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
            tileOverlayOptions.tileProvider(tileProvider);
            tileOverlayOptions.visible(true);
            tileOverlayOptions.zIndex(MAAAMET_TILES_Z_INDEX);
            tileOverlay = googleMap.addTileOverlay(tileOverlayOptions);

        } else if (layersTiles == 7 || layersTiles == 8) {

            // Latvian WMS tiles over the satellite base map
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);

            // Code 8 picks getLatviaOrtoWMSProvider and code 7 picks getLatviaTopoWMSProvider,
            // both drawn at the same tile z-index.
            WMSTileProvider tileProvider = layersTiles == 8
                    ? TileProviderFactory.getLatviaOrtoWMSProvider()
                    : TileProviderFactory.getLatviaTopoWMSProvider();

            TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
            tileOverlayOptions.tileProvider(tileProvider);
            tileOverlayOptions.visible(true);
            tileOverlayOptions.zIndex(MAAAMET_TILES_Z_INDEX);
            tileOverlay = googleMap.addTileOverlay(tileOverlayOptions);
        }
    }

    /**
     * The first helper in list order that accepts the marker's tag builds the contents; returning
     * null lets the map use its default contents.
     */
    @Override
    public View getInfoContents(Marker marker) {
        Object object = marker.getTag();
        if (object == null) {
            return null;
        }

        for (MapUtils mapViewUtils : mapUtils) {
            if (mapViewUtils.canHandleInfoWindow(object)) {
                return mapViewUtils.getInfoContents(object);
            }
        }

        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Object markerTag = marker.getTag();
        if (markerTag == null) {
            return;
        }

        // Only the first helper that accepts the tag handles the click, matching the helper that
        // built the contents.
        for (MapUtils mapViewUtils : mapUtils) {
            if (mapViewUtils.canHandleInfoWindow(markerTag)) {
                mapViewUtils.onInfoWindowClick(markerTag);
                break;
            }
        }
    }

    @Override
    public void onInfoWindowClose(Marker marker) {
        infoWindowClosed = true;
    }

    /**
     * Returning null keeps the map's default frame, which is filled by getInfoContents.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    /**
     * Steps run in order: store the map, restore the camera, apply permissions and UI settings,
     * register listeners, call the external callback, subscribe, then attach helpers and rebuild
     * measure markers.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        this.googleMap = googleMap;

        CameraPosition lastCameraPosition = deviceSettings.getLastCameraPosition();
        if (lastCameraPosition != null) {
            // moveCamera jumps there with no animation, so the map opens where it was left.
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(lastCameraPosition));
        }

        updateLocationPermission();

        UiSettings uiSettings = googleMap.getUiSettings();
        uiSettings.setMapToolbarEnabled(true);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setCompassEnabled(true);
        uiSettings.setAllGesturesEnabled(true);

        configureMapButtons();

        googleMap.setOnMapClickListener(this);
        googleMap.setOnMarkerClickListener(this);
        googleMap.setOnMapLongClickListener(this);
        googleMap.setInfoWindowAdapter(this);
        googleMap.setOnInfoWindowClickListener(this);
        googleMap.setOnInfoWindowCloseListener(this);

        if (onMapReadyCallback != null) {
            onMapReadyCallback.onMapReady(googleMap);
        }

        // A fresh container each time, so subscriptions from an earlier attach are not reused
        // after disposal.
        disposables = new CompositeDisposable();

        disposables.add(contextMenuView.getItemClick().subscribe(new Consumer<MapContextMenuView.Item>() {
            @Override
            public void accept(MapContextMenuView.Item item) throws Exception {
                onContextMenuItemClick(item);
            }
        }));

        // Subscribed with no consumer so location updates stay requested until the disposables are
        // disposed.
        disposables.add(locationService.requestLocation(locationRequest).subscribe());

        // Every layer setting the stream emits is applied at once through updateMapLayers.
        disposables.add(deviceSettings.getMapLayers().subscribe(new Consumer<MapLayers>() {
            @Override
            public void accept(MapLayers mapLayers) throws Exception {
                updateMapLayers(mapLayers);
            }
        }));

        // Registered at game rate and unregistered in onDetachedFromWindow.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME);

        for (MapUtils mapViewUtils : mapUtils) {
            // After a restore firstAttach is false, so each helper learns that it is reattaching.
            mapViewUtils.onAttach(googleMap, firstAttach);
        }

        // rebuild the measure markers and line after a restored state
        if (!firstAttach && isMeasureMode) {
            // A restore brings back positions but no markers or line on the new map, so the list
            // is copied, cleared and replayed. Without the clear, restored [A, B] would become
            // four entries with labels 3 and 4; with it, A gets 1 and B gets 2.
            List<LatLng> positions = new ArrayList<>(this.measurePositions);
            this.measurePositions.clear();
            for (LatLng position : positions) {
                addMeasurePosition(position);
            }
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        // Closes the context menu dialog built on this view's context before the view leaves the
        // window.
        contextMenuDialog.dismiss();
        sensorManager.unregisterListener(this);

        for (MapUtils mapViewUtils : mapUtils) {
            mapViewUtils.onDetach();
        }

        // Only the tile cache is cleared here; the overlay itself stays referenced.
        if (tileOverlay != null) {
            tileOverlay.clearTileCache();
        }

        if (disposables != null) {
            disposables.dispose();
        }

        // The parent cleanup runs last, after sensors, helpers, tiles and subscriptions are
        // released.
        super.onDetachedFromWindow();
    }

    /**
     * Write order must match onRestoreState exactly: parent state, dialog bundle, each helper in
     * list order, measure flag, then positions.
     */
    @Override
    public void onSaveState(Parcel parcel) {
        super.onSaveState(parcel);

        parcel.writeBundle(contextMenuDialog.onSaveInstanceState());

        for (MapUtils mapViewUtils : mapUtils) {
            mapViewUtils.onSaveState(parcel);
        }

        ParcelUtils.writeBoolean(isMeasureMode, parcel);
        parcel.writeTypedList(measurePositions);
    }

    @Override
    public void onRestoreState(Parcel parcel) {
        super.onRestoreState(parcel);

        // Reads back the same fields and order onSaveState wrote; a mismatch would misread every
        // later field.
        contextMenuDialog.onRestoreInstanceState(parcel.readBundle(getClass().getClassLoader()));

        for (MapUtils mapViewUtils : mapUtils) {
            mapViewUtils.onRestoreState(parcel);
        }

        isMeasureMode = ParcelUtils.readBoolean(parcel);
        measurePositions.clear();
        // Cleared first because readTypedList appends to the given list.
        parcel.readTypedList(measurePositions, LatLng.CREATOR);

        // Marks the next onMapReady as a reattach so helpers and measure markers are rebuilt.
        firstAttach = false;
    }

    // moves the built-in map buttons by walking the map's internal view hierarchy
    private void configureMapButtons() {
        // One dimension, in pixels, serves as both the bottom and side margin of the moved
        // buttons.
        int bottomRightPadding = getResources().getDimensionPixelSize(R.dimen.google_map_toolbar_margin);

        View view = getChildAt(0);

        // Each instanceof check skips the whole step when the hierarchy differs, though the later
        // casts assume RelativeLayout.LayoutParams on both moved children.
        if (view != null && view instanceof ViewGroup) {

            View buttonsRoot = ((ViewGroup) view).getChildAt(2);

            if (buttonsRoot != null && buttonsRoot instanceof RelativeLayout) {

                RelativeLayout buttonsRootView = (RelativeLayout) buttonsRoot;

                // Child 0 is re-anchored to the bottom-start corner, and its margins are reset
                // before the dimension margins are applied.
                View zoomControlsView = buttonsRootView.getChildAt(0);
                if (zoomControlsView != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zoomControlsView.getLayoutParams();
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.setMargins(0, 0, 0, 0);
                    layoutParams.setMarginStart(bottomRightPadding);
                    layoutParams.bottomMargin = bottomRightPadding;
                    zoomControlsView.setLayoutParams(layoutParams);
                }

                // Child 3 is anchored top-end; its end margin is the dimension minus 18 px in
                // landscape and plus 155 px in portrait, so a 48 px dimension gives 30 px or 203
                // px.
                View myLocationView = buttonsRootView.getChildAt(3);
                if (myLocationView != null) {
                    DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
                    // Landscape means width strictly greater than height, so a square screen
                    // counts as portrait.
                    boolean landscapeMode = displayMetrics.widthPixels > displayMetrics.heightPixels;
                    if (landscapeMode) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myLocationView.getLayoutParams();
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        layoutParams.setMargins(0, 0, 0, 0);
                        layoutParams.topMargin = bottomRightPadding;
                        layoutParams.setMarginEnd(bottomRightPadding - 18);
                        myLocationView.setLayoutParams(layoutParams);
                    } else {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myLocationView.getLayoutParams();
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END);
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
                        layoutParams.setMargins(0, 0, 0, 0);
                        layoutParams.topMargin = bottomRightPadding;
                        layoutParams.setMarginEnd(bottomRightPadding + 155);
                        myLocationView.setLayoutParams(layoutParams);
                    }
                }
            }
        }
    }

    /**
     * Only rotation-vector events are handled: the vector becomes a 4x4 matrix, getOrientation
     * puts the azimuth in radians in orientation[0], and adding the declination gives a bearing
     * from true north, so -0.5 rad and a declination of 8 give about -20.6 degrees.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(
                    mRotationMatrix, event.values);
            float[] orientation = new float[3];
            SensorManager.getOrientation(mRotationMatrix, orientation);
            float bearing = (float) (Math.toDegrees(orientation[0]) + mDeclination);
        }
    }

    /**
     * No action is taken when sensor accuracy changes.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    /**
     * Declination depends on position and time, so each location recomputes it for the current
     * clock; altitude is taken in metres.
     */
    @Override
    public void onLocationChanged(Location location) {
        GeomagneticField field = new GeomagneticField(
                (float)location.getLatitude(),
                (float)location.getLongitude(),
                (float)location.getAltitude(),
                System.currentTimeMillis()
        );

        mDeclination = field.getDeclination();
    }

    /**
     * These provider callbacks are required by LocationListener and take no action here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
