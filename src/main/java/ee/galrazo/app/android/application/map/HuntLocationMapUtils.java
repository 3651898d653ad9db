/*
 * Shows hunt locations (users, places and trackers) on a Google map as markers, each with optional
 * tail and path polylines, and draws geofence circles that can be created, inspected and deleted
 * through dialogs. onAttach combines four streams (device location, settings, user, hunt
 * locations) into one HuntLocationData. Each emission runs update, which redraws every marker and
 * line and then removes those whose device is no longer listed. Markers, tails, paths and hunt
 * locations share deviceId as their key, while geofences are keyed by fence id and their circles
 * are kept in a list. Tracker lists and license refreshes run as TaskManager tasks that are
 * attached before they are started. onDetach drops subscriptions, and onSaveState/onRestoreState
 * carry the tracker task id and the loaded trackers, read back in the order they were written.
 */
package ee.galrazo.app.android.application.map;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.hunt.HuntLocationUpdateScreen;
import ee.galrazo.app.android.application.tracker.TrackerScreen;
import ee.galrazo.app.android.application.user.UserLicenseScreen;
import ee.galrazo.app.android.application.user.UserUpdateScreen;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HLGeoFence;
import ee.galrazo.app.android.model.HLGeoFenceRepository;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.LegacyUtils;
import ee.galrazo.app.android.utils.ParcelUtils;
import ee.galrazo.app.android.utils.TintUtils;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import timber.log.Timber;

/**
 * Map helper for hunt locations that keeps per-device map objects between updates; a Factory
 * creates one instance per Context.
 */
public final class HuntLocationMapUtils implements MapUtils {

    /**
     * Snapshot of the four combined streams; onAttach builds one through create for every
     * combineLatest emission and hands it to update.
     */
    @AutoValue
    abstract static class HuntLocationData {

        abstract Location location();

        abstract Settings settings();

        abstract User user();

        abstract List<HuntLocation> locations();

        static HuntLocationData create(Location location, Settings settings, User user, List<HuntLocation> locations) {
            return new AutoValue_HuntLocationMapUtils_HuntLocationData(location, settings, user, locations);
        }
    }

    /**
     * Set as each marker's tag so canHandleInfoWindow can tell this class's markers apart, and
     * carries the deviceId used to look up huntLocations and markers.
     */
    @AutoValue
    abstract static class HuntLocationTag {

        abstract String deviceId();

        static HuntLocationTag create(String deviceId) {
            return new AutoValue_HuntLocationMapUtils_HuntLocationTag(deviceId);
        }
    }

    /**
     * Holds the shared services and repositories and passes them, with the given Context, into a
     * new HuntLocationMapUtils on each create call.
     */
    public static class Factory implements MapUtils.Factory<HuntLocationMapUtils> {

        private final Formatter formatter;
        private final NavigationService navigationService;
        private final LocationService locationService;
        private final DeviceSettings deviceSettings;
        private final UserRepository userRepository;
        private final TrackerRepository trackerRepository;
        private final HuntLocationRepository huntLocationRepository;
        private final HLGeoFenceRepository geoFenceRepository;
        private final TaskManager taskManager;

        /**
         * Note the argument order: taskManager comes before geoFenceRepository here and in the
         * private constructor, so callers must keep that order.
         */
        public Factory(Formatter formatter,
                NavigationService navigationService,
                LocationService locationService,
                DeviceSettings deviceSettings,
                UserRepository userRepository,
                TrackerRepository trackerRepository,
                HuntLocationRepository huntLocationRepository,
                TaskManager taskManager, HLGeoFenceRepository geoFenceRepository) {

            this.formatter = formatter;
            this.navigationService = navigationService;
            this.locationService = locationService;
            this.deviceSettings = deviceSettings;
            this.userRepository = userRepository;
            this.trackerRepository = trackerRepository;
            this.huntLocationRepository = huntLocationRepository;
            this.geoFenceRepository = geoFenceRepository;
            this.taskManager = taskManager;
        }

        @Override
        public HuntLocationMapUtils create(Context context) {
            return new HuntLocationMapUtils(context,
                    formatter,
                    navigationService,
                    locationService,
                    deviceSettings,
                    userRepository,
                    trackerRepository,
                    huntLocationRepository,
                    taskManager,
                    geoFenceRepository
            );
        }
    }

    /**
     * Animates the camera to fit every current marker. It returns early with no map or no markers,
     * because building LatLngBounds from an empty builder throws IllegalStateException.
     */
    void autoZoom() {
        if (googleMap == null || markers.size() == 0) return;

        LatLngBounds.Builder builder = LatLngBounds.builder();

        for (Marker marker : markers.values()) {
            builder.include(marker.getPosition());
        }

        Point size = new Point();
        WindowManager mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        mWindowManager.getDefaultDisplay().getSize(size);

        // Padding is one sixth of the screen width in pixels; on a 1080-pixel-wide display the
        // bounds keep 180 px clear at each edge.
        int padding = size.x / 6;

        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
                builder.build(),
                padding
        ));
    }

    /**
     * Centers the camera on the device's marker and opens its info window; nothing happens until
     * update has drawn a marker for that deviceId.
     */
    private void selectHuntLocation(HuntLocation huntLocation) {
        if (googleMap == null) return;
        String deviceId = huntLocation.deviceId();
        if (markers.containsKey(deviceId)) {
            Marker marker = markers.get(deviceId);
            if (marker != null) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                marker.showInfoWindow();
            }
        }
    }

    /**
     * Applies a tracker transaction to the deviceId-keyed map in a fixed order: created, then
     * updated, then deleted, so a device listed as both updated and deleted ends up removed.
     */
    private void updateTrackers(Transaction<Tracker> trackerTransaction) {
        for (Tracker created : trackerTransaction.created()) {
            trackers.put(created.deviceId(), created);
        }
        for (Tracker updated : trackerTransaction.updated()) {
            trackers.put(updated.deviceId(), updated);
        }
        for (Tracker deleted : trackerTransaction.deleted()) {
            trackers.remove(deleted.deviceId());
        }
    }

    /**
     * Redraws the whole map from one data snapshot: builds each location's snippet, icon and
     * title, reuses or adds its marker, replaces its tail and path lines, and then removes objects
     * for devices left out of this pass.
     */
    private void update(GoogleMap googleMap, HuntLocationData data) {
        Location currentLocation = data.location();

        Settings settings = data.settings();

        // Stored so notifyLicense, the info window methods and the license checks below all see
        // the latest user.
        this.user = data.user();

        // Collects the deviceIds drawn in this pass; anything in markers, tails or paths not in
        // this set is removed after the loop.
        Set<String> markerIds = new HashSet<>();

        for (HuntLocation huntLocation : data.locations()) {
            Map<Location, Long> arhivedPositions = new HashMap<>();

            double distance = 0;

            // Without a valid license, tracker locations are skipped entirely, so any marker they
            // had is cleared in the cleanup below.
            if (!user.hasValidLicense() &&
                    huntLocation.isTracker()) {
                continue;
            }

            // A tracker with a positive validUntil that has passed is skipped; a validUntil of
            // zero or less is never treated as expired.
            if (huntLocation.isTracker() &&
                    huntLocation.validUntil() > 0 &&
                    huntLocation.validUntil() - System.currentTimeMillis() <= 0) {
                continue;
            }

            if (!huntLocation.showPath()) {
                arhivedPositions = null;
            }
            // Sums the path length in meters from consecutive point pairs starting at index 1. A
            // pair counts only if it is more than 0.9 m apart and its earlier point is within
            // trackingDistanceTime hours (hours times 3,600,000 ms). For example, points 0, 500
            // and 1200 m along a line, all recent, give 500 + 700 = 1200.
            if (huntLocation.showPath() && huntLocation.path().size() > 0) {
                distance = 0.0;
                for (int i = 1; i < huntLocation.path().size(); i++) {
                    if (arhivedPositions != null) {
                        arhivedPositions.put(huntLocation.path().get(i), huntLocation.path().get(i).getTime());
                    }

                    if (huntLocation.path().get(i - 1).distanceTo(huntLocation.path().get(i)) > 0.9 && System.currentTimeMillis() - huntLocation.path().get(i - 1).getTime() < settings.trackingDistanceTime() * 3600000L) {
                        distance = distance + (double) huntLocation.path().get(i - 1).distanceTo(huntLocation.path().get(i));
                    }
                }

            }

            String deviceId = huntLocation.deviceId();

            huntLocations.put(deviceId, huntLocation);

            boolean currentUser = huntLocation.isCurrentUser(this.user);
            // Idle when the last update is older than idleTime times 60,000 ms; with idleTime 10,
            // a location updated 11 minutes ago is idle. Idle changes the icon and line colors.
            boolean idle = System.currentTimeMillis() - huntLocation.updatedAt() > settings.idleTime() * 60000L;

            CharSequence distanceStr = formatter.distance(huntLocation.location(), currentLocation, settings.distanceUnit());

            String distance2Str;
            // Converts meters to kilometers rounded to two decimals: 12345.6 m gives 12.3456,
            // times 100 is 1234.56, rounded to 1235, divided by 100.0 gives 12.35, shown as "Dis:
            // 12.35km (Nh)".
            distance2Str = "\nDis: " + Math.round((distance / 1000.0) * 100) / 100.0 + "km" + " (" + settings.trackingDistanceTime() + "h)";
            // Trackers show their owner's phone; users and places show the user's phone.
            String phoneNo;
            if (huntLocation.isTracker()) {
                phoneNo = huntLocation.ownerPhone();
            } else {
                phoneNo = huntLocation.getUserPhoneNo();
            }
            CharSequence time = formatter.time(huntLocation.updatedAt());
            LatLng position = Formatter.locationToLatLng(huntLocation.location());

            // Tracker snippets hold distance and phone, then voltage and time on a second line,
            // with a NO GPS line when gpsSignal equals "0". Non-tracker snippets hold distance,
            // phone and time on one line.
            String snippet;

            if (huntLocation.isTracker()) {
                if (huntLocation.gpsSignal().equals("0")) {
                    snippet = String.format(Locale.US,
                            "%s | %s \n%s | %s %s",
                            distanceStr,
                            phoneNo,
                            huntLocation.voltage(),
                            time,
                            "\nNO GPS"
                    );
                } else {
                    snippet = String.format(Locale.US,
                            "%s | %s \n%s | %s",
                            distanceStr,
                            phoneNo,
                            huntLocation.voltage(),
                            time
                    );
                }

                // With showPath on, this replaces the tracker snippet built above with one that
                // also carries the path distance line.
                if (huntLocation.showPath()) {
                    if (huntLocation.gpsSignal().equals("0")) {
                        snippet = String.format(Locale.US,
                                "%s | %s \n%s | %s %s %s",
                                distanceStr,
                                phoneNo,
                                huntLocation.voltage(),
                                time,
                                distance2Str,
                                "\nNO GPS"
                        );
                    } else {
                        snippet = String.format(Locale.US,
                                "%s | %s \n%s | %s %s",
                                distanceStr,
                                phoneNo,
                                huntLocation.voltage(),
                                time,
                                distance2Str
                        );
                    }
                }

            } else {
                // For non-trackers with showPath on, the snippet gets the path distance, and the
                // gpsSignal check runs only in the branch without a path.
                if (huntLocation.showPath()) {
                    snippet = String.format(Locale.US,
                            "%s | %s | %s %s",
                            distanceStr,
                            phoneNo,
                            time,
                            distance2Str
                    );
                } else {
                    if (huntLocation.gpsSignal().equals("0")) {
                        snippet = String.format(Locale.US,
                                "%s | %s | %s %s",
                                distanceStr,
                                phoneNo,
                                time,
                                "\nNO GPS"
                        );
                    } else {
                        snippet = String.format(Locale.US,
                                "%s | %s | %s",
                                distanceStr,
                                phoneNo,
                                time
                        );
                    }
                }
            }

            int drawableId;

            BitmapDescriptor icon;
            String title;

            // User icons come from role, current-user and idle state; with markerText on, the user
            // name is drawn above the drawable into a bitmap instead of using the plain resource.
            if (huntLocation.isUser()) {
                drawableId = formatter.roleMapDrawableRes(huntLocation.getUserRole(), currentUser, idle);
                title = huntLocation.getUserName();

                if (settings.markerText()) {
                    Bitmap markerBitmap = LegacyUtils.writeTextAboveDrawable(context,
                            drawableId,
                            title,
                            formatter.roleColor(huntLocation.getUserRole(), currentUser, idle));

                    icon = BitmapDescriptorFactory.fromBitmap(markerBitmap);
                } else {
                    icon = BitmapDescriptorFactory.fromResource(drawableId);
                }
            } else {
                // Place markers use their place type's drawable. The title keeps only the first
                // line of the name plus "...", so "Stand\nby road" becomes "Stand... @" followed
                // by the user name.
                drawableId = huntLocation.getPlaceType().mapDrawable();
                icon = LegacyUtils.getBitmapByDrawableId(context, drawableId);

                String name = huntLocation.name();
                int newline = name.indexOf("\n");
                if (newline != -1) {
                    name = name.substring(0, newline) + "...";
                }

                title = String.format("%s @%s", name, huntLocation.getUserName());
            }


            // Reuses the existing marker for this device. A new one is tagged right away so its
            // info window is routed back to this class.
            Marker marker = markers.get(deviceId);

            if (marker == null) {
                marker = googleMap.addMarker(new MarkerOptions().position(position));
                marker.setTag(HuntLocationTag.create(deviceId));
            }

            marker.setPosition(position);
            marker.setIcon(icon);
            marker.setTitle(title);
            marker.setSnippet(snippet);

            markers.put(deviceId, marker);

            markerIds.add(deviceId);

            // Old tail polylines are removed before redrawing; without this, each update would
            // stack another copy on the map.
            if (tails.containsKey(deviceId)) {
                for (Polyline polyline : tails.get(deviceId)) {
                    polyline.remove();
                }
                tails.remove(deviceId);
            }

            int tailSize = huntLocation.tail().size();

            // Tails are drawn only for users with a valid license, as a single polyline (width 5,
            // z-index 100) from the current location through the tail points.
            if (tailSize > 0 && user.hasValidLicense()) {
                List<Polyline> tail = new ArrayList<>();

                int trailStep = 1 / tailSize;

                Location lastPoint = huntLocation.location();

                PolylineOptions polylineOptions = new PolylineOptions()
                        .width(5)
                        .color(formatter.roleColor(huntLocation.role(), currentUser, idle))
                        .zIndex(100);

                // Each accepted point is added as a pair with the last accepted point. A point
                // sharing its latitude or longitude with the last accepted one is skipped, and
                // lastPoint advances only when a pair is added.
                for (Location trailPoint : huntLocation.tail()) {
                    if (lastPoint.getLatitude() == trailPoint.getLatitude() || lastPoint.getLongitude() == trailPoint.getLongitude()) {
                        continue;
                    }
                    polylineOptions
                            .add(Formatter.locationToLatLng(lastPoint))
                            .add(Formatter.locationToLatLng(trailPoint));
                    lastPoint = trailPoint;
                }
                Polyline trailMarker = googleMap.addPolyline(polylineOptions);
                tail.add(trailMarker);

                tails.put(deviceId, tail);
            }

            // The previous path polyline is removed before drawing the new one, for the same
            // reason as the tails.
            if (paths.containsKey(deviceId)) {
                paths.get(deviceId).remove();
                paths.remove(deviceId);
            }

            // The path is drawn at z-index 400, above tails, and only uses points recorded within
            // the last trackingDistanceTime hours.
            if (huntLocation.showPath() && huntLocation.path().size() > 0) {
                PolylineOptions polylineOptions = new PolylineOptions();
                polylineOptions.width(4);
                polylineOptions.color(formatter.roleColor(huntLocation.role(), currentUser, idle));
                polylineOptions.zIndex(400);

                for (Location trailPoint1 : huntLocation.path()) {
                    if (System.currentTimeMillis() - trailPoint1.getTime() < settings.trackingDistanceTime() * 3600000L) {
                        polylineOptions.add(Formatter.locationToLatLng(trailPoint1));
                    }
                }

                Polyline polylinePath = googleMap.addPolyline(polylineOptions);
                paths.put(deviceId, polylinePath);
            }
        }

        //clear markers, tails and paths
        Iterator<Map.Entry<String, Marker>> iterator = markers.entrySet().iterator();
        // Removal goes through the iterator so entries can be dropped while looping without a
        // ConcurrentModificationException; each stale marker is also removed from the map.
        while (iterator.hasNext()) {
            Map.Entry<String, Marker> entry = iterator.next();
            if (!markerIds.contains(entry.getKey())) {
                Marker marker = entry.getValue();
                marker.remove();
                iterator.remove();
            }
        }
        // Clear trail
        Iterator<Map.Entry<String, List<Polyline>>> iterator2 = tails.entrySet().iterator();
        // Same cleanup for tails: every polyline of a device not drawn in this pass is removed,
        // then its entry.
        while (iterator2.hasNext()) {
            Map.Entry<String, List<Polyline>> entry = iterator2.next();
            if (!markerIds.contains(entry.getKey())) {
                List<Polyline> pl = entry.getValue();
                for (Polyline polyline : pl) {
                    polyline.remove();
                }
                iterator2.remove();
            }
        }

        // Clear paths
        Iterator<Map.Entry<String, Polyline>> iterator3 = paths.entrySet().iterator();
        // Same cleanup for paths, one polyline per stale device.
        while (iterator3.hasNext()) {
            Map.Entry<String, Polyline> entry = iterator3.next();
            if (!markerIds.contains(entry.getKey())) {

                Polyline p = entry.getValue();
                p.remove();
                iterator3.remove();
            }
        }

        // Checked after every update; notifyLicense itself makes sure the dialog appears once.
        notifyLicense();

        // The geofence background service runs only while at least one circle is on the map, and
        // is stopped otherwise.
        if (geoCircles.size() == 0) {
            geoFenceRepository.stopGeoFenceBackgroundService();
        } else {
            geoFenceRepository.startGeoFenceBackgroundService();
        }
    }

    /**
     * Shows the invalid-license dialog at most once per instance. It needs an invalid license, a
     * non-null user name and a finished first license refresh, so it does not fire before
     * refreshLicense completes.
     */
    public void notifyLicense() {
        if (!licenseNotified && !user.hasValidLicense() && user.name() != null && firstLicenseRefreshed) {
            AlertDialog dialog = new AlertDialog.Builder(context).create();
            dialog.setTitle(context.getString(R.string.user_license_invalid));
            dialog.setMessage(context.getString(R.string.user_license_invalid_text));
            dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "OK", (dialog1, which) -> dialog1.dismiss());
            // setButton2 is the negative button; it opens the license screen, while the neutral OK
            // just dismisses.
            dialog.setButton2(context.getString(R.string.user_license_buy_to), (dialog3, which) -> navigationService.go(context, UserLicenseScreen.create()));
            dialog.show();
            licenseNotified = true;
        }
    }

    /**
     * Created in onAttach and kept for geofence use.
     */
    private GeofencingClient geofencingClient;
    /**
     * Null while detached; autoZoom, selectHuntLocation and selectLocation check it before use.
     */
    private GoogleMap googleMap;
    /**
     * Holds the geofence subscriptions; refreshGeoCircles and onDetach dispose it, and
     * refreshGeoCircles replaces it.
     */
    private CompositeDisposable disposables;
    /**
     * The combined location-data subscription from onAttach, disposed and nulled in onDetach.
     */
    private Disposable locationDataDisposable;
    private final Context context;
    private final Formatter formatter;
    private final NavigationService navigationService;
    private final LocationService locationService;
    private final DeviceSettings deviceSettings;
    private final UserRepository userRepository;
    private final TrackerRepository trackerRepository;
    private final HuntLocationRepository huntLocationRepository;
    private final HLGeoFenceRepository geoFenceRepository;
    private final TaskManager taskManager;
    /**
     * Trackers keyed by deviceId, filled from tracker transactions and restored state; they feed
     * the create-geofence dialog and the tracker screen.
     */
    private final Map<String, Tracker> trackers;
    /**
     * Markers, tails and paths are all keyed by deviceId and kept in step by update.
     */
    private final Map<String, Marker> markers;
    private final Map<String, List<Polyline>> tails;
    private final Map<String, Polyline> paths;
    /**
     * Geofences keyed by their id, changed by transactions, the create dialog and the delete
     * popup.
     */
    private final Map<String, HLGeoFence> geoFences;

    private PendingIntent geofencePendingIntent = null;
    /**
     * Circles currently on the map; updateGeoFences replaces the whole list, and its size decides
     * whether update starts or stops the geofence service.
     */
    private List<Circle> geoCircles;
    /**
     * Phone numbers of trackers that already have a fence, so the create dialog leaves them out of
     * the spinner.
     */
    private final List<String> geoFencedTrackers;
    private User user;

    /**
     * Set once the license dialog has been shown.
     */
    private boolean licenseNotified;
    /**
     * Latest HuntLocation per deviceId, read by the info window methods.
     */
    private Map<String, HuntLocation> huntLocations;
    private NotificationManager notificationManager;
    /**
     * Set by the license refresh task's completion callback; notifyLicense waits for it.
     */
    boolean firstLicenseRefreshed = false;
    /**
     * Not final because onRestoreState replaces it, so the restored instance reattaches to the
     * tracker task started before the save.
     */
    private String getTrackersTaskId;
    private final String refreshLicenseTaskId;
    private final String refreshTrackersTaskId;

    /**
     * Maps start empty and the user starts as User.NULL until the user stream emits. Each task id
     * is a fresh random UUID, so separate instances do not share TaskManager tasks.
     */
    private HuntLocationMapUtils(Context context,
                                 Formatter formatter,
                                 NavigationService navigationService,
                                 LocationService locationService,
                                 DeviceSettings deviceSettings,
                                 UserRepository userRepository,
                                 TrackerRepository trackerRepository,
                                 HuntLocationRepository huntLocationRepository,
                                 TaskManager taskManager,
                                 HLGeoFenceRepository geoFenceRepository) {

        this.trackers = new HashMap<String, Tracker>();
        this.markers = new HashMap<>();
        this.tails = new HashMap<>();
        this.paths = new HashMap<>();
        this.geoFences = new HashMap<>();
        this.geoCircles = new ArrayList<>();
        this.geoFencedTrackers = new ArrayList<>();
        this.user = User.NULL;
        this.huntLocations = new HashMap<>();
        this.getTrackersTaskId = UUID.randomUUID().toString();
        this.refreshLicenseTaskId = UUID.randomUUID().toString();
        this.refreshTrackersTaskId = UUID.randomUUID().toString();
        this.context = context;
        this.formatter = formatter;
        this.navigationService = navigationService;
        this.locationService = locationService;
        this.deviceSettings = deviceSettings;
        this.userRepository = userRepository;
        this.trackerRepository = trackerRepository;
        this.huntLocationRepository = huntLocationRepository;
        this.taskManager = taskManager;
        this.geoFenceRepository = geoFenceRepository;
    }

    // Refresh the geo fences
    @Override
    public void refreshGeoFences(HLGeoFence geoFence, Circle circle) {
        // Records a fence and its circle drawn by the create dialog; the added circle makes the
        // next update start the geofence service.
        geoFences.put(geoFence.id(), geoFence);
        geoCircles.add(circle);
    }

    /**
     * Dispatches on the object's type: a HuntLocation focuses its marker, a Location pans to it
     * and resubscribes geofences, and an ArrayList only resubscribes geofences.
     */
    @Override
    public void setObject(Object object) {
        if (object instanceof HuntLocation) {
            selectHuntLocation((HuntLocation) object);
        }

        if (object instanceof Location) {
            selectLocation((Location) object);
            refreshGeoCircles();
        }

        if (object instanceof ArrayList) {
            refreshGeoCircles();
        }
    }

    private void selectLocation(Location location) {
        if (googleMap == null) return;
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
    }

    /**
     * Disposes the previous geofence subscriptions, including the refresh started in onAttach, and
     * subscribes again so updateGeoFences redraws the circles.
     */
    private void refreshGeoCircles() {
        if (disposables != null) {
            disposables.dispose();
        }
        disposables = new CompositeDisposable();
        disposables.add(geoFenceRepository.getGeoFences().subscribe(this::updateGeoFences));
    }


    @Override
    public boolean canHandleInfoWindow(Object object) {
        // Only markers tagged by update with a HuntLocationTag are handled here.
        return object instanceof HuntLocationTag;
    }

    @Override
    public View getInfoContents(Object object) {
        String deviceId = ((HuntLocationTag) object).deviceId();

        HuntLocation huntLocation = huntLocations.get(deviceId);
        Marker marker = markers.get(deviceId);

        // Returns null when the device has no stored location or no marker, such as after update
        // removed its marker.
        if (huntLocation == null || marker == null) {
            return null;
        }
        View view = View.inflate(context, R.layout.map_hunt_location_marker_info, null);

        ((TextView) view.findViewById(R.id.mapHuntLocationMarkerInfoTitle)).setText(marker.getTitle());
        ((TextView) view.findViewById(R.id.mapHuntLocationMarkerInfoSnippet)).setText(marker.getSnippet());

        ImageView callButton = view.findViewById(R.id.mapHuntLocationMarkerInfoCallButton);

        TintUtils.tint(context, callButton.getDrawable(), android.R.attr.textColorPrimary);

        // The call button is hidden for places the user created and for the user's own trackers.
        boolean own = huntLocation.isCreatedBy(user) || huntLocation.isCurrentUserTracker(user);
        callButton.setVisibility(own ? View.GONE : View.VISIBLE);
        return view;
    }

    @Override
    public void onInfoWindowClick(Object object) {
        String deviceId = ((HuntLocationTag) object).deviceId();

        HuntLocation huntLocation = huntLocations.get(deviceId);
        if (huntLocation == null) {
            return;
        }

        // Branches in order: own position opens the profile, own tracker opens the tracker screen,
        // an owned place opens its editor, and anything else dials its phone.
        if (huntLocation.isCurrentUser(user)) {
            navigationService.go(context, UserUpdateScreen.create(user));
        } else if (huntLocation.isCurrentUserTracker(user)) {
            Tracker tracker = trackers.get(huntLocation.deviceId());

            // The tracker screen opens only once the tracker list has this device and its owner
            // phone matches the user's; otherwise the click does nothing.
            if (tracker != null && tracker.ownerPhone().equals(user.phoneNo())) {
                navigationService.go(context, TrackerScreen.create(tracker));
            }
        } else if (huntLocation.isCreatedBy(user)) {
            navigationService.go(context, HuntLocationUpdateScreen.create(huntLocation));
        } else {
            String phoneNo = huntLocation.isTracker() ? huntLocation.ownerPhone() : huntLocation.getUserPhoneNo();

            // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));

            ContextCompat.startActivity(context, intent, null);
        }

    }

    @Override
    public void onAttach(GoogleMap googleMap, boolean refresh) {
        this.googleMap = googleMap;

        // Only shows a toast when offline; the result is not used and attaching continues either
        // way.
        isOnline();

        // Callbacks are attached before the tasks may be started below, so completion of a task is
        // delivered here.
        taskManager.attachCompletable(refreshLicenseTaskId, () -> {
            firstLicenseRefreshed = true;
        });

        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // combineLatest emits nothing until each of the four sources has emitted once, then emits
        // again whenever any of them changes, redrawing the whole map each time.
        locationDataDisposable = Observable.combineLatest(
                locationService.getLocation(),
                deviceSettings.getSettings(),
                userRepository.getUser(),
                huntLocationRepository.getLocations(),
                HuntLocationData::create
        ).subscribe(data -> update(googleMap, data));

        taskManager.attachObservable(getTrackersTaskId, this::updateTrackers);
        taskManager.attachCompletable(refreshTrackersTaskId, () -> Timber.i("refreshed trackers"));

        // The geofence stream redraws circles on each transaction, and the refresh call asks the
        // repository to reload the fences.
        disposables = new CompositeDisposable();
        disposables.add(geoFenceRepository.getGeoFences().subscribe(this::updateGeoFences));
        disposables.add(geoFenceRepository.refreshGeoFences().subscribe());

        // Geofence client
        geofencingClient = LocationServices.getGeofencingClient(context);

        // With refresh false, the tracker and license tasks are only reattached, not started, for
        // example after state restore.
        if (refresh) {
            taskManager.start(getTrackersTaskId, trackerRepository.getTrackers());
            taskManager.start(refreshTrackersTaskId, trackerRepository.refreshMyTrackers());
            taskManager.start(refreshLicenseTaskId, userRepository.refreshLicense());
        }

        if (googleMap != null) {
            // Finds the fence for a clicked circle by exact center equality and shows its popup.
            googleMap.setOnCircleClickListener(circle -> {
                for (HLGeoFence geoFence : geoFences.values()) {
                    LatLng latlng = new LatLng(geoFence.latitude(), geoFence.longitude());
                    if (circle.getCenter().equals(latlng)) {
                        showGeoFencePopUp(geoFence);
                    }
                }
            });
        }
    }

    /**
     * Returns true when the active network is connected and available; otherwise it shows a
     * no-internet toast and returns false.
     */
    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
            return true;
        }
        Toast.makeText(context, R.string.no_internet, Toast.LENGTH_LONG).show();
        return false;
    }

    // Dialog for GeoCircle
    private void showGeoFencePopUp(HLGeoFence geofence) {
        // Shows the fence name, size and attached tracker; the delete button removes the fence
        // from the repository and every circle with the same center.
        AlertDialog.Builder geoFencePopUp = new AlertDialog.Builder(context);
        geoFencePopUp.setTitle(context.getString(R.string.geofence_dialog_title) + " " + geofence.name());
        geoFencePopUp.setMessage(context.getString(R.string.geofence_radius_info) + " " + geofence.diameter() + " m\n" +
                context.getString(R.string.geofence_attached_tracker_info) + " " + geofence.attachedTrackerName());
        geoFencePopUp.setPositiveButton(context.getString(R.string.delete_button), (dialog, which) -> {
            geoFenceRepository.removeGeoFence(geofence).subscribe();
            Iterator<Circle> circleIterator = geoCircles.iterator();
            while (circleIterator.hasNext()) {
                Circle geoCircle = circleIterator.next();
                if (geoCircle.getCenter().latitude == geofence.latitude() && geoCircle.getCenter().longitude == geofence.longitude()) {
                    geoCircle.remove();
                    circleIterator.remove();
                }
            }
            // Frees the tracker's phone so it appears again in the create dialog.
            geoFencedTrackers.remove(geofence.attachedTrackerPhone());
            if(geoFences.containsValue(geofence)) {
                geoFences.remove(geofence.id());
            }
            dialog.cancel();
        })
                .setNegativeButton(context.getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.cancel());
        geoFencePopUp.create();
        geoFencePopUp.show();
    }

    // Refresh the Geofences
    private void updateGeoFences(Transaction<HLGeoFence> geoFenceTransaction) {

        // The transaction changes the fences kept so far: created and updated ones are put, deleted
        // ones removed. The trackers' phones are gathered again while the circles are drawn.
        geoFencedTrackers.clear();

        for (HLGeoFence created : geoFenceTransaction.created()) {
            geoFences.put(created.id(), created);
        }

        for (HLGeoFence updated : geoFenceTransaction.updated()) {
            geoFences.put(updated.id(), updated);
        }

        for (HLGeoFence deleted : geoFenceTransaction.deleted()) {
            geoFences.remove(deleted.id());
            geoFencedTrackers.remove(deleted.attachedTrackerPhone());
        }

        // All circles are removed and redrawn from the full fence map, so circles drawn by the
        // create dialog are replaced by these ones.
        for (Circle circle : geoCircles) {
            circle.remove();
        }

        geoCircles = new ArrayList<>();

        for (HLGeoFence geoFence: geoFences.values()) {
            // The fence's diameter value is passed as the circle radius in meters; circles are
            // made clickable so the circle click listener can open the popup.
            Circle circle = googleMap.addCircle(new CircleOptions()
                    .center(new LatLng(geoFence.latitude(), geoFence.longitude()))
                    .radius(geoFence.diameter())
                    .strokeColor(context.getResources().getColor(R.color.geofence_stroke_color))
                    .fillColor(context.getResources().getColor(R.color.geofence_fill_color)));
            circle.setClickable(true);
            geoCircles.add(circle);
            geoFencedTrackers.add(geoFence.attachedTrackerPhone());
        }
    }

    /**
     * Builds the create-geofence form: radius, name and a spinner of trackers that have no fence
     * yet, with a prompt entry at position 0.
     */
    @Override
    public void showGeoFenceAlertDialog(LatLng latLng) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LinearLayout dialogLayout = new LinearLayout(context);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        EditText geoCircleRadius = new EditText(context);
        EditText geofenceName = new EditText(context);
        Spinner trackerSpinner = new Spinner(context);
        geoCircleRadius.setHint(context.getString(R.string.geofence_radius));
        geoCircleRadius.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        geofenceName.setHint(context.getString(R.string.geofence_name));
        dialogLayout.setPadding(15, 15, 15, 15);
        dialogLayout.addView(geoCircleRadius);
        dialogLayout.addView(geofenceName);
        dialogLayout.addView(trackerSpinner);
        builder.setView(dialogLayout);
        // Names map to deviceIds for the spinner; if two trackers share a name, the later one
        // overwrites the earlier one in trackerDeviceIds.
        ArrayList<String> trackerNames = new ArrayList<>();
        trackerNames.add(context.getString(R.string.geofence_select_tracker));
        Map<String, String> trackerDeviceIds = new HashMap<>();
        for (Tracker tracker : trackers.values()) {
            if(!geoFencedTrackers.contains(tracker.phoneNo())){
                trackerNames.add(tracker.name());
                trackerDeviceIds.put(tracker.name(), tracker.deviceId());
            }
        }

        // Position 0 is the prompt, so it is disabled and drawn gray; real tracker names are drawn
        // black.
        ArrayAdapter<String> trackerAdapter = new ArrayAdapter<String>
                (context, R.layout.support_simple_spinner_dropdown_item, trackerNames){
            @Override
            public boolean isEnabled(int position){
                // Disable the first item from Spinner
                return position != 0;
            }
            @Override
            public View getDropDownView(int position, View convertView,
                                        ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                if(position == 0){
                    // Set the hint text color gray
                    tv.setTextColor(Color.GRAY);
                }
                else {
                    tv.setTextColor(Color.BLACK);
                }
                return view;
            }
        };

        trackerSpinner.setAdapter(trackerAdapter);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(25, 15, 5, 15);
        geoCircleRadius.setLayoutParams(params);
        geoCircleRadius.setGravity(Gravity.TOP | Gravity.LEFT);
        geoCircleRadius.setLines(1);
        geoCircleRadius.setMaxLines(1);
        geofenceName.setLayoutParams(params);
        geofenceName.setGravity(Gravity.TOP | Gravity.LEFT);
        geofenceName.setLines(1);
        geofenceName.setMaxLines(1);
        geofenceName.setLayoutParams(params);
        trackerSpinner.setGravity(Gravity.TOP | Gravity.LEFT);
        trackerSpinner.setLayoutParams(params);
        builder.setTitle(context.getString(R.string.geofence_create_title));

        // The empty listener makes the dialog create an OK button; its real handler is set after
        // show, where getButton no longer returns null, so invalid input keeps the dialog open.
        builder.setPositiveButton("OK", (dialog, which) -> {

        });
        builder.setNegativeButton("Cancel", (dialog, id) -> dialog.cancel());
        AlertDialog dialog = builder.create();
        dialog.show();
        Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        okButton.setOnClickListener(view -> {

            Random rand = new Random();
            // The fence id is a random int from 0 up to Integer.MAX_VALUE exclusive, stored as a
            // string.
            int id = rand.nextInt(Integer.MAX_VALUE);
            boolean formNotFilled = false;
            int diameter = 0;
            // An empty radius or one that does not parse as an int marks the form as incomplete
            // and shows an error on the field.
            if (TextUtils.isEmpty(geoCircleRadius.getText())) {
                formNotFilled = true;
                geoCircleRadius.setError(context.getString(R.string.error_general));
            } else {
                try {
                    diameter = Integer.parseInt(geoCircleRadius.getText().toString());
                } catch (NumberFormatException e) {
                    formNotFilled = true;
                    geoCircleRadius.setError(context.getString(R.string.error_general));
                }
            }
            if (TextUtils.isEmpty(geofenceName.getText())) {
                formNotFilled = true;
                geofenceName.setError(context.getString(R.string.error_general));
            }

            // Leaving the prompt selected also blocks saving, though it shows no field error.
            if (trackerSpinner.getSelectedItem().equals(context.getString(R.string.geofence_select_tracker))) {
                formNotFilled = true;
            }

            if (!formNotFilled) {
                        String ownerPhoneNo = userRepository.getCurrent().phoneNo();
                        // Looks up the tracker by name through trackerDeviceIds, then by deviceId
                        // in trackers.
                        String getTrackerIMEI = trackerDeviceIds.get(trackerSpinner.getSelectedItem());
                        Tracker tracker = trackers.get(getTrackerIMEI);
                        HLGeoFence geoFence = HLGeoFence.builder()
                                .setCreatedAt(System.currentTimeMillis())
                                .setDiameter(diameter)
                                .setLatitude(latLng.latitude)
                                .setLongitude(latLng.longitude)
                                .setAttachedTrackerIMEI(tracker.deviceId())
                                .setAttachedTrackerPhone(tracker.phoneNo())
                                .setAttachedTrackerName(tracker.name())
                                .setOwnerTelNo(ownerPhoneNo)
                                .setId(String.valueOf(id))
                                .setName(geofenceName.getText().toString())
                                .build();

                        // Draws the circle right away, marks the tracker as fenced, saves the
                        // fence and records both through refreshGeoFences before closing the
                        // dialog.
                        Circle geoCircle = googleMap.addCircle(new CircleOptions()
                                .center(new LatLng(geoFence.latitude(), geoFence.longitude()))
                                .radius(geoFence.diameter())
                                .strokeColor(context.getResources().getColor(R.color.geofence_stroke_color))
                                .fillColor(context.getResources().getColor(R.color.geofence_fill_color)));
                        geoCircle.setClickable(true);
                        geoFencedTrackers.add(geoFence.attachedTrackerPhone());
                        geoFenceRepository.addGeoFence(geoFence).subscribe();
                        refreshGeoFences(geoFence, geoCircle);
                        dialog.dismiss();
            }
        });
    }

    @Override
    public void onDetach() {
        // Detaching from the tasks lets them keep running for a later onAttach; the subscriptions
        // are disposed and the map reference is cleared.
        taskManager.detach(getTrackersTaskId);
        taskManager.detach(refreshTrackersTaskId);
        taskManager.detach(refreshLicenseTaskId);
        if (locationDataDisposable != null) {
            locationDataDisposable.dispose();
            locationDataDisposable = null;
        }

        if (disposables != null) {
            disposables.dispose();
        }

        googleMap = null;
    }

    @Override
    public void onSaveState(Parcel parcel) {
        // Writes the task id first and then the trackers; onRestoreState reads them back in the
        // same order.
        parcel.writeString(getTrackersTaskId);
        ParcelUtils.writeCollection(parcel, trackers.values(), 0);
    }

    @Override
    public void onRestoreState(Parcel parcel) {
        // Reuses the saved task id so onAttach reattaches to the tracker task started before the
        // state was saved.
        getTrackersTaskId = parcel.readString();

        trackers.clear();
        isOnline();

        Collection<Tracker> savedTrackers = ParcelUtils.readCollection(parcel, Tracker.CREATOR);
        // A null collection leaves trackers empty; otherwise each tracker is put back under its
        // deviceId.
        if (savedTrackers != null) {
            for (Tracker tracker : savedTrackers) {
                trackers.put(tracker.deviceId(), tracker);
            }
        }
    }
}
