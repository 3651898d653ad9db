/*
 * Shows a rotating compass dial, an arrow pointing toward the current target and the distance to
 * that target. The constructor injects dependencies and binds the child views. On attach the view
 * subscribes to the location, target and settings streams and caches the latest value of each in
 * fields. On detach it drops those subscriptions and unregisters compassUtils from its sensor
 * manager. Heading changes arrive through onAngleUpdated, which recomputes bearing and distance
 * from the cached location and then rotates both images.
 */
package ee.galrazo.app.android.application.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.SensorManager;
import android.location.Location;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Settings;
import ee.galrazo.app.android.model.Target;
import ee.galrazo.app.android.model.TargetRepository;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

import javax.inject.Inject;

public class CompassView extends RelativeLayout implements CompassUtils.CompassUpdatedListener {
    @Inject
    LocationService locationService;
    @Inject
    SensorManager sensorManager;
    @Inject
    TargetRepository targetRepository;
    @Inject
    DeviceSettings deviceSettings;
    @Inject
    Formatter formatter;
    @Inject
    ActivityService activityService;
    @Inject
    NavigationService navigationService;

    final private CompassUtils compassUtils;

    /**
     * Holds the three stream subscriptions. clear(), not dispose(), is used on detach, so the
     * container stays usable if the view is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private Location mCurrentLocation;
    /**
     * Starts as the null target and the default settings, so isNull() and distanceUnit() can be
     * called before the streams first emit.
     */
    private Target target = Target.NULL;
    private Settings settings = Settings.DEFAULT;

    /**
     * Bearing from the current location to the target in degrees east of true north, as
     * Location.bearingTo returns it. It keeps its last value while there is no target or no
     * location.
     */
    private float mDegreeToDestination;

    @BindView(R.id.imageViewCompass)
    CustomCompassView compassImage;
    @BindView(R.id.imageViewDestinationArrow)
    CustomCompassView destinationImage;
    @BindView(R.id.tvHeading)
    TextView tvHeading;

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompassView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Application.getApplicationComponent(context).inject(this);

        inflate(getContext(), R.layout.compass, this);

        // Binding needs the compass layout already inflated into this view, because the three
        // bound views are required lookups by id.
        ButterKnife.bind(this);

        compassUtils = new CompassUtils(getContext(), this);
    }

    void updateLocation(Location currentLocation) {
        mCurrentLocation = currentLocation;

        // getAccuracy is in meters. A 60 m fix is cached but refreshes nothing here, while a 30 m
        // fix updates bearing and distance. onAngleUpdated still uses the cached fix whatever its
        // accuracy.
        if(currentLocation.getAccuracy() < 50) {
            setDegreeToDestination(currentLocation);
            setDistanceToDestination(currentLocation);
        }
    }

    /**
     * Only stored; bearing and distance pick up the new target on the next location or heading
     * update.
     */
    void updateTarget(Target target) {
        this.target = target;
    }

    void updateSettings(Settings settings){
        this.settings = settings;
        // This can run before any location has arrived. setDistanceToDestination then clears the
        // label because the location is null.
        setDistanceToDestination(mCurrentLocation);
    }

    private void setDegreeToDestination(Location currentLocation) {
        LatLng destinationLocation = !target.isNull() ? target.getLatLng() : null;

        if (destinationLocation != null && currentLocation != null) {
            destinationImage.setVisibility(VISIBLE);
            Location dLoc = new Location("destinationLocation");
            dLoc.setLatitude(destinationLocation.latitude);
            dLoc.setLongitude(destinationLocation.longitude);
            dLoc.setTime(new Date().getTime());
            mDegreeToDestination = currentLocation.bearingTo(dLoc);
        } else {
            destinationImage.setVisibility(INVISIBLE);
        }
    }

    private void setDistanceToDestination(Location currentLocation) {
        LatLng destinationLocation = !target.isNull() ? target.getLatLng() : null;

        if (destinationLocation != null && currentLocation != null) {
            LatLng currentLatLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

            Location fromLocation = Formatter.latLngToLocation(currentLatLng);
            Location toLocation = Formatter.latLngToLocation(destinationLocation);

            tvHeading.setText(formatter.distance(fromLocation, toLocation, settings.distanceUnit()));
        } else {
            tvHeading.setText(null);
        }
    }

    private void animateCompass(float angle) {
        if(compassImage != null) {
            // Rotating the dial by the negative heading keeps its north mark pointing north; a
            // heading of 30 turns it to -30.
            compassImage.rotationUpdate(-angle, true);
        }
    }

    private void animateDestinationArrow(float degree) {
        if (!target.isNull()) {
            // Target direction relative to where the device points: a bearing of 90 and a heading
            // of 30 rotate the arrow by 60.
            float angle = mDegreeToDestination - degree;
            if(destinationImage != null) {
                destinationImage.rotationUpdate(angle, true);
            }
        }
    }


    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        invalidate();
        compassImage.invalidate();
        destinationImage.invalidate();

        Activity activity = activityService.getActivity();
        // Locks the hosting activity to sensor-driven portrait while the compass is shown.
        if (activity != null)
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        disposables.add(locationService.getLocation()
                .subscribe(currentLocation -> updateLocation(currentLocation)));

        disposables.add(targetRepository.getTarget()
                .subscribe(target -> updateTarget(target)));

        disposables.add(deviceSettings.getSettings()
                .subscribe(settings -> updateSettings(settings)));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Subscriptions are cleared first, so no stream can update the views after detach.
        disposables.clear();
        if (this.compassUtils.getSensorManager() != null){
            this.compassUtils.getSensorManager().unregisterListener(compassUtils);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onAngleUpdated(double angle) {
        // Bearing and distance are recomputed on every heading update, not only on location
        // changes.
        setDegreeToDestination(mCurrentLocation);
        setDistanceToDestination(mCurrentLocation);

        float deg = (float) angle;
        animateCompass(deg);
        animateDestinationArrow(deg);
    }
}
