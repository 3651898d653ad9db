/*
 * Draws a navigation target on a Google map: a goal marker at a fixed target point, or no marker
 * when the target follows another device's hunt location, plus a blue line from the user's current
 * location to the target. onAttach combines the latest user location, the hunt locations and the
 * current target into one TargetData value and redraws on each emission; onDetach ends that
 * subscription. The marker and line are kept in fields between updates, so each emission moves the
 * existing map objects instead of adding new ones. When a followed device is missing from the hunt
 * locations, the target is cleared through the repository. The info-window, geofence and state
 * hooks do nothing here beyond recognising the marker's tag.
 */
package ee.galrazo.app.android.application.map;

import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.model.HLGeoFence;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.Target;
import ee.galrazo.app.android.model.TargetRepository;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.Arrays;
import java.util.List;

/**
 * Instances come only from the nested Factory, since the constructor is private.
 */
public final class TargetMapUtils implements MapUtils {

    /**
     * Empty value type set as the goal marker's tag, so canHandleInfoWindow can tell that marker
     * apart from others on the map.
     */
    @AutoValue
    static abstract class TargetTag {

        @SuppressWarnings("WeakerAccess")
        static TargetTag create() { return new AutoValue_TargetMapUtils_TargetTag(); }

    }

    /**
     * Holds the three data sources and hands the same ones to every TargetMapUtils it creates; the
     * Context passed to create is not used.
     */
    public static final class Factory implements MapUtils.Factory<TargetMapUtils> {

        private final LocationService locationService;

        private final HuntLocationRepository huntLocationRepository;

        private final TargetRepository targetRepository;

        public Factory(LocationService locationService, HuntLocationRepository huntLocationRepository, TargetRepository targetRepository) {
            this.locationService = locationService;
            this.huntLocationRepository = huntLocationRepository;
            this.targetRepository = targetRepository;
        }

        @Override
        public TargetMapUtils create(Context context) {
            return new TargetMapUtils(locationService, huntLocationRepository, targetRepository);
        }

    }

    /**
     * Subscription opened in onAttach; null before attach and after detach.
     */
    private Disposable targetDataDisposable;

    /**
     * Goal marker for a fixed target point; null when there is no target or the target follows a
     * device.
     */
    private Marker marker;

    /**
     * Line from the user to the target; null while no target is set.
     */
    private Polyline line;

    private final LocationService locationService;

    private final HuntLocationRepository huntLocationRepository;

    private final TargetRepository targetRepository;

    private TargetMapUtils(LocationService locationService, HuntLocationRepository huntLocationRepository, TargetRepository targetRepository) {
        this.locationService = locationService;
        this.huntLocationRepository = huntLocationRepository;
        this.targetRepository = targetRepository;
    }

    @Override
    public void refreshGeoFences(HLGeoFence enterGeoFence, Circle exitCircle) {
        // NOOP
    }

    @Override
    public void showGeoFenceAlertDialog(LatLng geoFenceCenter) {
        // NOOP
    }

    @Override
    public void setObject(Object o) {
        // NOOP
    }

    @Override
    public View getInfoContents(Object tag) {
        return null;
    }

    @Override
    public boolean canHandleInfoWindow(Object tag) {
        // True only for the goal marker's tag, so info windows of other markers are left to other
        // handlers.
        return tag instanceof TargetTag;
    }

    @Override
    public void onInfoWindowClick(Object tag) {
    }

    @Override
    public void onAttach(final GoogleMap googleMap, boolean edit) {
        // combineLatest emits only after each of the three sources has emitted once, then again
        // whenever any one of them emits, paired with the latest values of the other two.
        targetDataDisposable = Observable
                .combineLatest(
                        locationService.getLocation(),
                        huntLocationRepository.getLocations(),
                        targetRepository.getTarget(),
                        new Function3<Location, List<HuntLocation>, Target, TargetData>() {

                            @Override
                            public TargetData apply(Location location, List<HuntLocation> locations, Target target) throws Exception {
                                return TargetData.create(location, locations, target);
                            }

                        })
                .subscribe(new Consumer<TargetData>() {

                    @Override
                    public void accept(TargetData targetData) throws Exception {
                        update(googleMap, targetData);
                    }

                });
    }

    @Override
    public void onDetach() {
        // The null check makes a second onDetach, or one without an earlier onAttach, do nothing.
        if (targetDataDisposable != null) {
            targetDataDisposable.dispose();
            targetDataDisposable = null;
        }
    }

    @Override
    public void onSaveState(Parcel inState) {
    }

    @Override
    public void onRestoreState(Parcel outState) {
    }
    /**
     * Redraws for one TargetData, using the marker and line fields to find what is already on the
     * map.
     */
    private void update(GoogleMap googleMap, TargetData targetData) {
        Location location = targetData.location();

        List<HuntLocation> locations = targetData.locations();

        Target target = targetData.target();

        // A null target removes both map objects and resets the fields, so the next target creates
        // them again.
        if (target.isNull()) {
            // Delete

            if (line != null) {
                line.remove();
                line = null;
            }

            if (marker != null) {
                marker.remove();
                marker = null;
            }
        } else {
            // Default end point of the line; replaced below when the target follows a device.
            LatLng targetLatLng = target.getLatLng();

            HuntLocation targetLocation = target.huntLocation();

            // Set position or clear

            if (targetLocation != null) {
                // Looks up the followed device's current entry by device id; the first match wins.
                HuntLocation mL = null;

                for (HuntLocation l : locations) {
                    if (l.deviceId().equals(targetLocation.deviceId())) {
                        mL = l;
                        break;
                    }
                }

                // Returning here skips the line update, so the map keeps its previous line and
                // marker until a later emission.
                if (mL == null) {
                    // Last known location not found; clear target

                    targetRepository
                            .setTarget(Target.NULL)
                            .subscribe();

                    return;
                } else {
                    // A device-following target shows no goal marker, so a marker left from an
                    // earlier fixed target is removed.
                    if (marker != null) {
                        marker.remove();
                        marker = null;
                    }

                    // The line end then follows the device's last reported location instead of the
                    // target's stored LatLng.
                    targetLatLng = Formatter.locationToLatLng(mL.location());
                }
            } else {
                // Make sure the marker exists

                if (marker == null) {
                    // zIndex 500 draws the marker above map objects with a lower z-index.
                    marker = googleMap.addMarker(
                            new MarkerOptions()
                                    .position(targetLatLng)
                                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_goal_marker))
                                    .zIndex(500)
                    );

                    marker.setTag(TargetTag.create());
                }

                // Set on every emission, so a new fixed target point moves the marker that already
                // exists.
                marker.setPosition(targetLatLng);
            }

            // Make sure the line exists

            if (line == null) {
                line = googleMap.addPolyline(
                        new PolylineOptions()
                                .width(5)
                                .color(Color.BLUE)
                                .zIndex(500)
                );
            }

            // Exactly two points, giving one straight segment: for the user at (58.38, 26.72) and
            // the target at (58.40, 26.70) the line runs directly between those two coordinates.
            line.setPoints(Arrays.asList(
                    Formatter.locationToLatLng(location),
                    targetLatLng
            ));
        }
    }

    /**
     * Snapshot of the three combined inputs, passed from combineLatest to update.
     */
    @AutoValue
    static abstract class TargetData {

        abstract Location location();

        abstract List<HuntLocation> locations();

        abstract Target target();

        @SuppressWarnings("WeakerAccess")
        static TargetData create(Location location, List<HuntLocation> locations, Target target) {
            return new AutoValue_TargetMapUtils_TargetData(location, locations, target);
        }

    }

}
