/*
 * Draws the user's places on a GoogleMap and keeps them in sync. Places with coordinates become
 * markers; paths and areas become line or polygon geometry parsed from their GeoJSON. On the first
 * attach it starts two TaskManager tasks. One combines location, settings, map layers and place
 * transactions into PlaceData, which update() applies by adding, changing or removing map objects
 * and then setting each layer's visibility. The other keeps refreshing places, waiting one minute
 * after each success or error. The marker, path, area and place maps are keyed by place id;
 * info-window callbacks find a place through the PlaceTag id stored on its marker.
 */
package ee.galrazo.app.android.application.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.os.Parcel;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.auto.value.AutoValue;
import com.google.gson.Gson;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.place.PlaceUpdateScreen;
import ee.galrazo.app.android.application.user.UserLicenseScreen;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HLGeoFence;
import ee.galrazo.app.android.model.MapLayers;
import ee.galrazo.app.android.model.Place;
import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.legacy.GeoJsonAbstract;
import ee.galrazo.app.android.utils.legacy.GeoJsonLineString;
import ee.galrazo.app.android.utils.legacy.GeoJsonPolygon;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

import timber.log.Timber;

@SuppressWarnings("MissingPermission")
public final class PlaceMapUtils implements MapUtils {
    @Override
    public void refreshGeoFences(HLGeoFence hlGeoFence, Circle circle) {

    }

    @Override
    public void showGeoFenceAlertDialog(LatLng latLng) {

    }

    /**
     * stores the TaskId used to fetch the {@link PlaceData}
     */
    private String placeDataTaskId = UUID.randomUUID().toString();

    /**
     * stores the TaskId used to periodically refresh places
     */
    private String placeRefreshTaskId = UUID.randomUUID().toString();

    /**
     * mapping {@link Place#id()} and {@link Marker}
     */
    private final Map<String, Marker> markers = new HashMap<>();

    /**
     * mapping {@link Place#id()} and {@link MapGeometryHolder}
     */
    private final Map<String, MapGeometryHolder> paths = new HashMap<>();

    /**
     * mapping {@link Place#id()} and {@link MapGeometryHolder}
     */
    private final Map<String, MapGeometryHolder> areas = new HashMap<>();

    /**
     * the local copy of {@link Location}
     */
    private Location location = LocationService.UNKNOWN;

    /**
     * the local copy of {@link Settings}
     */
    private Settings settings = Settings.DEFAULT;

    /**
     * the local copy of {@link MapLayers}
     */
    private MapLayers mapLayers = MapLayers.DEFAULT;

    /**
     * mapping {@link Place#id()} and {@link Place}
     */
    private Map<String, Place> places = new HashMap<>();

    /**
     * context used for resources, info window views and navigation
     */
    private final Context context;

    /**
     * formats distances shown in the info window.
     */
    private final Formatter formatter;

    /**
     * provides navigation methods.
     */
    private final NavigationService navigationService;

    /**
     * runs and attaches/detaches the place data and place refresh tasks
     */
    private final TaskManager taskManager;

    /**
     * provides access to the current location
     */
    private final LocationService locationService;

    /**
     * provide access to {@link MapLayers} and {@link Settings}
     */
    private final DeviceSettings deviceSettings;

    /**
     * proxy methods to access Place's model class
     */
    private final PlaceRepository placeRepository;

    /**
     * proxy methods to access User's model class
     */
    private final UserRepository userRepository;

    /**
     * GeoJson deserialization utility class.
     */
    private final Gson gson;

    /**
     * stores the attached {@link GoogleMap} instance, valid between {@link
     * MapUtils#onAttach(GoogleMap, boolean)} and {@link MapUtils#onDetach()}
     */
    private GoogleMap googleMap;

    /**
     * the place factory
     */
    public static class Factory implements MapUtils.Factory<PlaceMapUtils> {
        /**
         * The factory keeps the shared dependencies and passes the same references to every
         * instance it creates; only the Context differs per create call.
         */
        private final Formatter formatter;
        private final NavigationService navigationService;
        private final TaskManager taskManager;
        private final LocationService locationService;
        private final DeviceSettings deviceSettings;
        private final PlaceRepository placeRepository;
        private final UserRepository userRepository;
        private final Gson gson;

        public Factory(
                Formatter formatter,
                NavigationService navigationService,
                TaskManager taskManager,
                LocationService locationService,
                DeviceSettings deviceSettings,
                PlaceRepository placeRepository,
                UserRepository userRepository,
                Gson gson) {
            this.formatter = formatter;
            this.navigationService = navigationService;
            this.taskManager = taskManager;
            this.locationService = locationService;
            this.deviceSettings = deviceSettings;
            this.placeRepository = placeRepository;
            this.userRepository = userRepository;
            this.gson = gson;
        }

        @Override
        public PlaceMapUtils create(Context context) {
            return new PlaceMapUtils(
                    context,
                    formatter,
                    navigationService,
                    taskManager,
                    locationService,
                    deviceSettings,
                    placeRepository,
                    userRepository,
                    gson);
        }
    }

    /**
     * Private, so instances are obtained only through Factory.create.
     */
    private PlaceMapUtils(
            Context context,
            Formatter formatter,
            NavigationService navigationService,
            TaskManager taskManager,
            LocationService locationService,
            DeviceSettings deviceSettings,
            PlaceRepository placeRepository,
            UserRepository userRepository,
            Gson gson) {
        this.context = context;
        this.formatter = formatter;
        this.navigationService = navigationService;
        this.taskManager = taskManager;
        this.locationService = locationService;
        this.deviceSettings = deviceSettings;
        this.placeRepository = placeRepository;
        this.userRepository = userRepository;
        this.gson = gson;
    }

    private void selectPlace(Place place) {
        // Without an attached map there is nothing to move the camera on, so selection is ignored
        // until onAttach sets googleMap.
        if (googleMap == null) {
            return;
        }
        String placeId = place.id();
        // The current user matters only in the last branch. When the place is not drawn in a
        // visible layer, and the user neither created it nor holds a valid license, the license
        // screen opens. Otherwise nothing happens.
        User currentUser = userRepository.getCurrent();
        Point displaySize = new Point();
        WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(displaySize);
        // Padding is one sixth of the display width. On a 1080-pixel-wide screen that is 180
        // pixels around the fitted bounds.
        int padding = displaySize.x / 6;
        // layer flags: 1 = markers, 2 = paths, 4 = areas
        if (markers.containsKey(placeId) && mapLayers.hasMarker(1)) {
            Marker marker = markers.get(placeId);
            // Pans to the marker without changing zoom, then opens its info window, which is built
            // by getInfoContents.
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
            marker.showInfoWindow();
        } else if (paths.containsKey(placeId) && mapLayers.hasMarker(2)) {
            // Fits the camera to the whole path geometry, keeping the padding computed above.
            LatLngBounds latLngBounds = paths.get(placeId).getBounds();
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding));
        } else if (areas.containsKey(placeId) && mapLayers.hasMarker(4)) {
            LatLngBounds latLngBounds = areas.get(placeId).getBounds();
            googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, padding));
        } else if (!place.isCreatedBy(currentUser) && !currentUser.hasValidLicense()) {
            navigationService.go(context, UserLicenseScreen.create());
        }
    }

    /**
     * update the map with the latest transaction
     *
     * @param googleMap the {@link GoogleMap} instance obtained from {@link MapUtils#onAttach(GoogleMap, boolean)}
     * @param placeData the {@link PlaceData}
     */
    private void update(GoogleMap googleMap, PlaceData placeData) {
        // Keeps the latest location, settings and layers so that getInfoContents, later
        // re-attaches and onSaveState use the newest values.
        this.location = placeData.location();
        this.settings = placeData.settings();
        this.mapLayers = placeData.mapLayers();

        // The user is read once per update and applied to every place in the transaction.
        User currentUser = userRepository.getCurrent();
        Transaction<Place> transaction = placeData.transaction();
        // Created places are stored and drawn from scratch; a place id that is already stored is
        // overwritten in every map it reaches.
        for (Place place : transaction.created()) {
            String placeId = place.id();

            /**
             * places contain all places, markers only contain *markerized* places
             */
            places.put(placeId, place);
            // Places that an unlicensed user did not create are still stored in places, so they
            // are known to info windows and replays, but they get no marker or geometry.
            if (!currentUser.hasValidLicense() && !place.isCreatedBy(currentUser)) {
                continue;
            }

            /**
             * markerizing {@link Place} that has a latitude and longitude
             */
            LatLng latLng = place.latLng();
            String geoJson = place.geoJson();
            // Coordinates win over GeoJSON; a place without coordinates is drawn only when it also
            // has GeoJSON and counts as a path or an area.
            if (latLng != null) {
                BitmapDescriptor icon = createIcon(place);
                Marker marker = googleMap.addMarker(new MarkerOptions().position(latLng));
                marker.setTag(PlaceTag.create(placeId));
                marker.setIcon(icon);
                // Place markers are drawn partly transparent, at 60 percent opacity.
                marker.setAlpha(0.6f);
                markers.put(placeId, marker);
            } else if (geoJson != null && place.isPath()) {
                MapGeometryHolder holder = drawGeoJson(googleMap, place);
                // A null holder means the GeoJSON was missing or failed to parse; the place then
                // has no path entry and is not drawn.
                if (holder != null) {
                    this.paths.put(placeId, holder);
                }
            } else if (geoJson != null && place.isArea()) {
                MapGeometryHolder holder = drawGeoJson(googleMap, place);
                if (holder != null) {
                    this.areas.put(placeId, holder);
                }
                // Only area places log their notes and raw GeoJSON.
                Timber.i("notes = " + place.notes());
                Timber.i(geoJson);
            }
        }
        // Updated places reuse their existing marker or geometry where one is stored, so a place
        // changed many times keeps one map object.
        for (Place place : transaction.updated()) {
            String placeId = place.id();

            /**
             * places contain all places, markers only contain *markerized* places
             */
            places.put(placeId, place);
            if (!currentUser.hasValidLicense() && !place.isCreatedBy(currentUser)) {
                continue;
            }
            LatLng latLng = place.latLng();
            String geoJson = place.geoJson();
            if (latLng != null) {
                Marker marker = markers.get(placeId);
                // When no marker is stored under this id yet, one is added and tagged here before
                // being updated like any other.
                if (marker == null) {
                    marker = googleMap.addMarker(new MarkerOptions().position(latLng));
                    marker.setTag(PlaceTag.create(placeId));
                    markers.put(placeId, marker);
                }
                BitmapDescriptor icon = createIcon(place);
                marker.setPosition(latLng);
                marker.setIcon(icon);
                marker.setAlpha(0.6f);
                // Hiding and reshowing an open info window makes the map ask for its contents
                // again, so the text reflects the updated place.
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                    marker.showInfoWindow();
                }
            } else if (geoJson != null && place.isPath()) {
                // The old geometry is taken off the map before redrawing; without this, every
                // update would leave another copy of the path drawn.
                MapGeometryHolder old = this.paths.remove(placeId);
                if (old != null) {
                    old.removeAll();
                }
                MapGeometryHolder holder = drawGeoJson(googleMap, place);
                if (holder != null) {
                    this.paths.put(placeId, holder);
                }
            } else if (geoJson != null && place.isArea()) {
                MapGeometryHolder old = this.areas.remove(placeId);
                if (old != null) {
                    old.removeAll();
                }
                MapGeometryHolder holder = drawGeoJson(googleMap, place);
                if (holder != null) {
                    this.areas.put(placeId, holder);
                }
            }
        }
        // Deleted places leave places at once, so info windows for them return nothing.
        for (Place place : transaction.deleted()) {
            String placeId = place.id();
            places.remove(placeId);
            // A marker is checked first; only if there is none is path geometry, then area
            // geometry, taken off the map.
            if (markers.containsKey(placeId)) {
                markers.get(placeId).remove();
                markers.remove(placeId);
            } else {
                if (paths.containsKey(placeId)) {
                    paths.get(placeId).removeAll();
                } else if (areas.containsKey(placeId)) {
                    areas.get(placeId).removeAll();
                }
            }
        }

        // Visibility is reapplied to every stored object on each update, so toggling a layer takes
        // effect even when the transaction is empty.
        boolean markerVisibility = mapLayers.hasMarker(1);
        for (String placeId : markers.keySet()) {
            markers.get(placeId).setVisible(markerVisibility);
        }

        boolean pathVisibility = mapLayers.hasMarker(2);
        for (MapGeometryHolder holder : paths.values()) {
            holder.setVisibility(pathVisibility);
        }

        boolean areaVisibility = mapLayers.hasMarker(4);
        for (MapGeometryHolder holder : areas.values()) {
            holder.setVisibility(areaVisibility);
        }
    }

    /**
     * Decodes the place type's map drawable on every call and returns a descriptor for the scaled
     * copy.
     */
    private BitmapDescriptor createIcon(Place place) {
        // scale the map icon down to 30/40 of its size
        int w = 30;
        int h = 40;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), place.type().mapDrawable());
        // Multiplying before dividing keeps integer precision: a 64x64 bitmap becomes 64*30/40 =
        // 48 by 48, while dividing first would give 0. The final false turns off filtering.
        Bitmap resized = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * w / h, bitmap.getHeight() * w / h, false);
        return BitmapDescriptorFactory.fromBitmap(resized);
    }

    /**
     * Returns null when the GeoJSON cannot be turned into an object, so callers must check before
     * storing a holder.
     */
    private MapGeometryHolder drawGeoJson(GoogleMap googleMap, Place place) {
        GeoJsonAbstract geoJsonObject = createGeoJsonObject(place);
        if (geoJsonObject == null) {
            return null;
        }
        return geoJsonObject.draw(googleMap);
    }

    private GeoJsonAbstract createGeoJsonObject(Place place) {
        String geoJson = place.geoJson();
        if (geoJson == null) {
            return null;
        }
        // Areas are parsed as polygons; every other place, paths included, is parsed as a line
        // string.
        Class clazz = place.isArea() ? GeoJsonPolygon.class : GeoJsonLineString.class;
        GeoJsonAbstract geoJsonObject;
        try {
            // Any parse exception is caught and logged, so one bad GeoJSON string costs only that
            // place and does not abort the rest of update().
            geoJsonObject = (GeoJsonAbstract) gson.fromJson(geoJson, clazz);
        } catch (Exception ex) {
            geoJsonObject = null;
            Timber.e(ex, "Error parsing GeoJson");
        }
        return geoJsonObject;
    }

    @Override
    public void setObject(Object object) {
        if (object instanceof Place) {
            selectPlace((Place) object);
        }
    }

    @Override
    public boolean canHandleInfoWindow(Object object) {
        return object instanceof PlaceTag;
    }

    @Override
    public View getInfoContents(Object object) {
        // The cast relies on canHandleInfoWindow having accepted the object first; any other tag
        // type would throw ClassCastException.
        PlaceTag tag = (PlaceTag) object;
        Place place = places.get(tag.id());
        // The place may have been deleted since its marker was tagged; in that case no view is
        // built.
        if (place == null) {
            return null;
        }
        View view = View.inflate(this.context, R.layout.map_place_marker_info, null);
        ImageView type = view.findViewById(R.id.mapPlaceMarkerInfoType);
        type.setImageResource(place.type().drawable());
        TextView notes = view.findViewById(R.id.mapPlaceMarkerInfoNotes);
        notes.setText(place.notes());
        TextView distance = view.findViewById(R.id.mapPlaceMarkerInfoDistance);
        // Distance is measured from the last location received in update(), which is
        // LocationService.UNKNOWN until the first PlaceData arrives, and shown in the settings'
        // distance unit.
        distance.setText(formatter.distance(location, Formatter.latLngToLocation(place.latLng()), settings.distanceUnit()));
        return view;
    }

    @Override
    public void onInfoWindowClick(Object object) {
        // Same cast precondition as getInfoContents.
        PlaceTag tag = (PlaceTag) object;
        Place place = places.get(tag.id());
        if (place == null) {
            return;
        }
        // Opens the edit screen for the place as stored now, not as it was when the marker was
        // made.
        navigationService.go(context, PlaceUpdateScreen.create(place));
    }

    @Override
    public void onAttach(final GoogleMap googleMap, boolean firstAttach) {
        this.googleMap = googleMap;
        this.taskManager.attachObservable(placeDataTaskId, new Consumer<PlaceData>() {
            @Override
            public void accept(PlaceData placeData) throws Exception {
                // Uses the captured map argument rather than the field, so update() itself does
                // not depend on the field.
                update(googleMap, placeData);
            }
        });
        this.taskManager.attachCompletable(placeRefreshTaskId, new Action() {
            @Override
            public void run() throws Exception {

            }
        });

        // Tasks are started only on the first attach. On later attaches the cached places are
        // replayed instead, as an all-created transaction.
        if (firstAttach) {
            this.taskManager.start(
                    placeDataTaskId,
                    Observable.combineLatest(
                            locationService.getLocation(),
                            deviceSettings.getSettings(),
                            deviceSettings.getMapLayers(),
                            placeRepository.getPlaces(),
                            new Function4<Location, Settings, MapLayers, Transaction<Place>, Object>() {
                                // Remembers the last transaction object seen. combineLatest
                                // re-emits the same transaction whenever location, settings or
                                // layers change, and re-applying it would duplicate markers.
                                Transaction<Place> latestTransaction = Transaction.createEmpty();

                                @Override
                                public PlaceData apply(
                                        Location location,
                                        Settings settings,
                                        MapLayers mapLayers,
                                        Transaction<Place> latestTransaction)
                                        throws Exception {
                                    // Compared by reference: if a location change re-emits
                                    // transaction T1 unchanged, the PlaceData carries an empty
                                    // transaction, so update() only refreshes the stored values
                                    // and layer visibility.
                                    Transaction<Place> t =
                                            this.latestTransaction == latestTransaction
                                                    ? Transaction.createEmpty()
                                                    : latestTransaction;
                                    // The parameter shadows the field; this.latestTransaction is
                                    // the stored copy, and the bare name is the newly received
                                    // value.
                                    this.latestTransaction = latestTransaction;
                                    return PlaceData.create(location, settings, mapLayers, t);
                                }
                            }));

            /**
             * periodically refresh places
             */
            this.taskManager.start(placeRefreshTaskId,
                    placeRepository
                            .refreshPlaces()
                            /**
                             * repeat 1 minute after success
                             */
                            .repeatWhen(new Function<Flowable<Object>, Publisher<Object>>() {
                                @Override
                                public Publisher<Object> apply(@NonNull Flowable<Object> objectFlowable) throws Exception {
                                    // Each completion is delayed one minute before resubscribing
                                    // to refreshPlaces. Signals that arrive while none are
                                    // requested are dropped rather than buffered.
                                    return objectFlowable.delay(1, TimeUnit.MINUTES)
                                            .onBackpressureDrop()
                                            .cast(Object.class);
                                }
                            })
                            /**
                             * retry 1 minute after an error
                             */
                            .retryWhen(new Function<Flowable<Throwable>, Publisher<Object>>() {
                                @Override
                                public Publisher<Object> apply(@NonNull Flowable<Throwable> throwableFlowable) throws Exception {
                                    // Each error is delayed one minute and then refreshPlaces is
                                    // retried, so errors do not end the refresh loop.
                                    return throwableFlowable.delay(1, TimeUnit.MINUTES)
                                            .onBackpressureDrop()
                                            .cast(Object.class);
                                }
                            }));
        } else {
            // Draws every cached place on the given map, using the stored location, settings and
            // layers in place of fresh task results.
            update(googleMap, PlaceData.create(
                    this.location,
                    this.settings,
                    this.mapLayers,
                    Transaction.createCreated(new ArrayList<Place>(places.values()))));
        }
    }

    @Override
    public void onDetach() {
        // Both tasks are detached from their callbacks by id, and the map reference is cleared so
        // selectPlace stops acting.
        this.taskManager.detach(placeDataTaskId);
        this.taskManager.detach(placeRefreshTaskId);
        this.googleMap = null;
    }

    @Override
    public void onSaveState(Parcel outState) {
        // Write order must match onRestoreState exactly: both task ids, then location, settings
        // and map layers. Places and map objects are not saved.
        outState.writeString(placeDataTaskId);
        outState.writeString(placeRefreshTaskId);
        location.writeToParcel(outState, 0);
        settings.writeToParcel(outState, 0);
        mapLayers.writeToParcel(outState, 0);
    }

    @Override
    public void onRestoreState(Parcel inState) {
        // Restoring the task ids makes later attach and detach calls refer to the same task ids
        // that were in use before the state was saved.
        placeDataTaskId = inState.readString();
        placeRefreshTaskId = inState.readString();
        location = Location.CREATOR.createFromParcel(inState);
        settings = Settings.CREATOR.createFromParcel(inState);
        mapLayers = MapLayers.CREATOR.createFromParcel(inState);
    }

    @AutoValue
    abstract static class PlaceData {
        static PlaceData create(
                Location location,
                Settings settings,
                MapLayers mapLayers,
                Transaction<Place> transaction) {
            return new AutoValue_PlaceMapUtils_PlaceData(
                    location, settings, mapLayers, transaction);
        }

        abstract Location location();

        abstract Settings settings();

        abstract MapLayers mapLayers();

        abstract Transaction<Place> transaction();
    }

    @AutoValue
    abstract static class PlaceTag {
        static PlaceTag create(String placeId) {
            return new AutoValue_PlaceMapUtils_PlaceTag(placeId);
        }

        abstract String id();
    }
}
