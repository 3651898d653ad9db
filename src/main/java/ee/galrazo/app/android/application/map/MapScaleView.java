/*
 * Draws a yellow scale bar with a distance label over a map. After setGoogleMap it recomputes the
 * bar on each camera idle and whenever the distance unit in the settings changes. To do so it
 * measures the map's visible bottom edge in that unit and picks the first round scale whose bar
 * falls between a third and two thirds of the view width. Each camera update also saves the camera
 * position to device settings. Detaching from the window removes the camera listener and the
 * settings subscription.
 */
package ee.galrazo.app.android.application.map;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.Settings;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class MapScaleView extends LinearLayout {

    private final View lineView;
    private final TextView textView;
    /**
     * Set by updateCameraPosition and cleared on detach; updateScale skips all work while this or
     * settings is null.
     */
    private GoogleMap googleMap;

    @Inject
    DeviceSettings deviceSettings;

    @Inject
    Formatter formatter;

    private CompositeDisposable disposables;

    /**
     * The last settings received. It is null until the first emission, so a camera update before
     * then draws no bar.
     */
    private Settings settings;

    // available scales in meters
    private int[] MAP_SCALES_METRIC = {
            2, 3, 4, 5, 10, 20, 30, 40, 50, 100, 200, 300, 400, 500, 1000,
            2000, 3000, 4000, 5000, 10000, 20000, 30000, 40000, 50000, 100000, 200000, 300000, 400000, 500000, 1000000, 2000000, 3000000, 4000000, 5000000
    };

    // available scales in feet
    private int[] MAP_SCALES_IMPERIAL = { 5,10,20,30,40,50,100,150,200,250,300,
            400,500,750,1000,1500,2000,3000,4000,5280,10560,15840,26400,
            52800,105600,158400,211200,264000,369600,528000,1056000,
            1584000,2112000,2640000,5280000,10560000,15840000,21120000,
            26400000 };

    public MapScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Application.getApplicationComponent(context).inject(this);

        setOrientation(LinearLayout.VERTICAL);

        int height = context.getResources().getDimensionPixelSize(R.dimen.map_scale_height);

        lineView = new View(context);
        lineView.setId(View.generateViewId());
        lineView.setBackgroundColor(Color.YELLOW);
        addView(lineView, new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            height
        ));

        textView = new TextView(context);
        textView.setId(View.generateViewId());
        textView.setTextColor(Color.YELLOW);
        textView.setTypeface(null, Typeface.BOLD);
        addView(textView, generateDefaultLayoutParams().height);
    }

    public MapScaleView(Context context) {
        this(context, null);
    }

    public MapScaleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setGoogleMap(final GoogleMap googleMap) {
        // On the first call settings is still null, so this only stores the map and saves the
        // camera position; the bar appears once settings arrive.
        updateCameraPosition(googleMap);

        googleMap.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {
            @Override
            public void onCameraIdle() {
                updateCameraPosition(googleMap);
            }
        });

        disposables = new CompositeDisposable();
        // Each emitted settings object goes to updateSettings, which redraws only when the unit
        // changes.
        disposables.add(
            deviceSettings.getSettings().subscribe(new Consumer<Settings>() {
                @Override
                public void accept(Settings settings) throws Exception {
                    updateSettings(settings);
                }
            })
        );
    }

    void updateScale(Settings settings, GoogleMap googleMap) {
        if (settings != null && googleMap != null) {

            Projection projection = googleMap.getProjection();
            VisibleRegion visibleRegion = projection.getVisibleRegion();
            LatLng leftBound = visibleRegion.nearLeft;
            LatLng rightBound = visibleRegion.nearRight;
            // Suppose the view is 1000 px wide and the bottom edge spans 5000 units. Then
            // widthPerUnit is 0.2 px and the allowed range is 330 to 660 px. Metric scale 1000
            // gives 200 px, which is too short, and 2000 gives 400 px, which is the first fit. If
            // the distance is 0, the float division yields infinity (or NaN for zero width), no
            // scale fits, and the bar collapses.
            long distanceInUnits = formatter.distanceInUnits(leftBound, rightBound, settings.distanceUnit());

            // calculate width for scale bar based on screen resolution
            float widthPerUnit = Float.valueOf(getWidth()) / distanceInUnits;

            ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
            layoutParams.width = calculateScaleBarWidth(widthPerUnit, settings.distanceUnit());
            lineView.setLayoutParams(layoutParams);
        }
    }

    void updateCameraPosition(GoogleMap googleMap) {
        // The scale is computed from the passed map before it is stored, using the settings
        // already held.
        updateScale(settings, googleMap);

        this.googleMap = googleMap;

        // Runs on every camera idle, so the saved position always tracks the last settled camera.
        deviceSettings.setLastCameraPosition(googleMap.getCameraPosition());
    }

    void updateSettings(Settings settings) {
        // update scale bar
        if (this.settings == null || this.settings.distanceUnit() != settings.distanceUnit()) {
            updateScale(settings, googleMap);
        }

        this.settings = settings;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (googleMap != null) {
            // Removing the listener stops camera idles from reaching a detached view.
            googleMap.setOnCameraIdleListener(null);
            googleMap = null;
        }

        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * Scans the chosen unit's scales from smallest upward and returns the first bar width strictly
     * between the two bounds, labelling it with that scale. If none fits, the label is cleared and
     * 0 is returned, collapsing the bar. Before layout, getWidth is 0, so both bounds are 0 and
     * nothing fits.
     */
    private int calculateScaleBarWidth(float widthPerUnit, int distanceUnit) {
        // the scale bar should take between a third and two thirds of the view width
        float minWidthPx = (float)(getWidth() * 0.33);
        float maxWidthPx = (float)(getWidth() * 0.66);

        int[] scales;

        // check if map scale should be in meters or feet
        if (distanceUnit == 1) {
            scales = MAP_SCALES_IMPERIAL;
        } else {
            scales = MAP_SCALES_METRIC;
        }

        for (int scale : scales) {
            float width = widthPerUnit * scale;

            if (width > minWidthPx && width < maxWidthPx) {
                textView.setText(formatter.distance(scale, distanceUnit));
                return (int) width;
            }
        }

        textView.setText("");

        return 0;
    }

}
