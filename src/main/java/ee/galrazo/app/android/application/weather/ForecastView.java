/*
 * Shows weather for a given position or, without one, for the device's first location fix.
 * Attaching to the window resolves the position and starts two background fetches, one for current
 * weather and one for the forecast. Their results return on the main thread through getCurrent and
 * setForecast. Both feed one ForecastAdapter: the current reading becomes a sun header row and the
 * forecast steps fill the rows beneath it.
 */
package ee.galrazo.app.android.application.weather;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.databinding.ForecastItemBinding;
import ee.galrazo.app.android.databinding.ForecastSunHolderBinding;
import ee.galrazo.app.android.interfaces.ActivityService;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.ChatRepository;
import ee.galrazo.app.android.model.HuntLocationRepository;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.widget.Toolbar;

import io.reactivex.disposables.CompositeDisposable;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;

import timber.log.Timber;

/**
 * Weather forecast for a map position, or for the user's position when none is given. The list
 * starts with today's sunrise and sunset from the current weather, followed by one row per
 * 3-hour forecast step.
 */
public class ForecastView extends FrameLayout {

    @Inject
    UserRepository userRepository;
    @Inject
    ChatRepository chatRepository;
    @Inject
    HuntRepository huntRepository;
    @Inject
    NavigationService navigationService;
    @Inject
    HuntLocationRepository huntLocationRepository;
    @Inject
    ActivityService activityService;
    @Inject
    LocationService locationService;
    @Inject
    DeviceSettings deviceSettings;

    @BindView(R.id.toolbar)
    Toolbar toolbarView;
    @BindView(R.id.forecastList)
    ListView listView;

    /**
     * Null means the device location is used; it is set at construction and never changed.
     */
    @Nullable
    private final LatLng latLng;
    /**
     * Created once with the view and kept across attaches, so rows already shown survive a detach
     * and reattach.
     */
    private final ForecastAdapter adapter = new ForecastAdapter();
    /**
     * Recreated on each attach, because a disposed CompositeDisposable would at once dispose
     * anything later added to it.
     */
    private CompositeDisposable disposables;

    public ForecastView(Context context, @Nullable LatLng latLng) {
        super(context);
        // Injection comes first, so the injected services are ready before the toolbar listener or
        // onAttachedToWindow use them.
        Application.getApplicationComponent(context).inject(this);

        inflate(context, R.layout.forecast_screen, this);
        // Binding must follow inflate, because the bound views only exist once the layout is added
        // to this view.
        ButterKnife.bind(this);

        this.latLng = latLng;

        toolbarView.setTitle(R.string.forecast_create_title);
        toolbarView.setNavigationOnClickListener(view -> navigationService.goBack(getContext()));

        listView.setAdapter(adapter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        disposables = new CompositeDisposable();

        if (latLng != null) {
            fetch(latLng.latitude, latLng.longitude);
        } else {
            // take(1) fetches once, for the first fix, and then ends the subscription, so later
            // location updates do not fetch again.
            disposables.add(locationService.getLocation()
                    .take(1)
                    .subscribe(location -> fetch(location.getLatitude(), location.getLongitude())));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels a pending location request; fetcher tasks already started are not held in
        // disposables and run to completion.
        disposables.dispose();
        super.onDetachedFromWindow();
    }

    private void fetch(double latitude, double longitude) {
        // The unit is read on every fetch and handed to the adapter before the requests start, so
        // the row labels match the units asked of the service: 0 gives °C and m/s, anything else
        // °F and mph.
        int distanceUnit = deviceSettings.getCurrentSettings().distanceUnit();
        adapter.distanceUnit = distanceUnit;

        try {
            // The two tasks run independently and may finish in either order, and the adapter
            // works with the sun header arriving before or after the forecast.
            new WeatherFetcher(this).execute(WeatherUtils.buildUrl("weather", latitude, longitude, distanceUnit));
            new ForecastFetcher(this).execute(WeatherUtils.buildUrl("forecast", latitude, longitude, distanceUnit));
        } catch (MalformedURLException e) {
            // A bad URL is only logged; nothing is fetched and the loading panel stays visible.
            Timber.e(e);
        }
    }

    /**
     * Called by WeatherFetcher with the parsed current weather. The list is the fetcher's own and
     * is cleared on its next parse, so only the reading is kept.
     */
    public void getCurrent(ArrayList<Weather> currentWeatherArray) {
        if (currentWeatherArray.isEmpty()) {
            return;
        }

        Weather current = currentWeatherArray.get(0);
        // The subtitle is the place name, with the country added after a comma only when the
        // service gave one.
        toolbarView.setSubtitle(current.getCountry().isEmpty()
                ? current.getTimeZoneName()
                : current.getTimeZoneName() + ", " + current.getCountry());
        adapter.current = current;
        adapter.notifyDataSetChanged();
    }

    void setForecast(List<Weather> forecast) {
        // The panel is looked up rather than bound and may be absent, hence the null check; only
        // the forecast result hides it.
        View loadingPanel = findViewById(R.id.forecast_loading_panel);
        if (loadingPanel != null) {
            loadingPanel.setVisibility(GONE);
        }

        // The adapter's list is final, so its contents are replaced; a later result overwrites the
        // earlier one instead of appending to it.
        adapter.forecast.clear();
        adapter.forecast.addAll(forecast);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fetches and parses the forecast off the main thread; a failed request or answer leaves the
     * list as it was.
     */
    private static class ForecastFetcher extends AsyncTask<URL, Void, ArrayList<Weather>> {

        /**
         * The reference lets onPostExecute, which runs on the main thread, hand the parsed list to
         * setForecast.
         */
        @SuppressLint("StaticFieldLeak")
        private final ForecastView forecastView;

        ForecastFetcher(ForecastView forecastView) {
            this.forecastView = forecastView;
        }

        @Override
        protected ArrayList<Weather> doInBackground(URL... urls) {
            try {
                String forecastResults = WeatherUtils.getResponseFromHttpUrl(urls[0]);
                // An empty body yields null, which onPostExecute treats like a failure.
                return forecastResults != null ? WeatherUtils.parseForecast(forecastResults) : null;
            } catch (IOException | JSONException e) {
                Timber.e(e);
                return null;
            }
        }

        @Override
        protected void onPostExecute(ArrayList<Weather> forecast) {
            if (forecast != null) {
                forecastView.setForecast(forecast);
            }
        }
    }

    /**
     * Row 0 is the sun holder once the current weather is known; the forecast rows follow.
     */
    @SuppressLint("SimpleDateFormat")
    private static class ForecastAdapter extends BaseAdapter {

        private static final int TYPE_SUN = 0;
        private static final int TYPE_ITEM = 1;

        @Nullable
        Weather current;
        final List<Weather> forecast = new ArrayList<>();
        int distanceUnit;

        /**
         * Patterns are formatted in the device's default time zone; these objects are used only
         * from getView.
         */
        private final SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE d.M.yyyy");
        private final SimpleDateFormat timeFormat = new SimpleDateFormat("H:mm");
        private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("EEE d.M H:mm");

        /**
         * Returns 1 once the current weather is set and 0 before that; every forecast index is
         * shifted by this amount.
         */
        private int headerCount() {
            return current != null ? 1 : 0;
        }

        @Override
        public int getCount() {
            return headerCount() + forecast.size();
        }

        @Override
        public Weather getItem(int position) {
            // With current set and 40 forecast steps, getCount is 41 and position 1 maps to
            // forecast.get(0); without current, position 0 maps there.
            return position < headerCount() ? current : forecast.get(position - headerCount());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two view types let ListView hand back a convertView only from a row with the same
            // layout, so bind(convertView) below always gets the matching binding.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return position < headerCount() ? TYPE_SUN : TYPE_ITEM;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            Weather weather = getItem(position);

            if (getItemViewType(position) == TYPE_SUN) {
                ForecastSunHolderBinding binding = convertView == null
                        ? ForecastSunHolderBinding.inflate(inflater, parent, false)
                        : ForecastSunHolderBinding.bind(convertView);

                // Times come in seconds and are shown in the device's time zone.
                Date sunrise = new Date(weather.getSunRiseTime() * 1000L);
                // The header's date line is taken from the sunrise time.
                binding.forecastSunDate.setText(dayFormat.format(sunrise));
                binding.forecastSunriseIcon.setImageResource(R.drawable.sunrise);
                binding.forecastSunriseTime.setText(timeFormat.format(sunrise));
                binding.forecastSunsetIcon.setImageResource(R.drawable.sunset);
                binding.forecastSunsetTime.setText(timeFormat.format(new Date(weather.getSunSetTime() * 1000L)));
                return binding.getRoot();
            }

            ForecastItemBinding binding = convertView == null
                    ? ForecastItemBinding.inflate(inflater, parent, false)
                    : ForecastItemBinding.bind(convertView);

            binding.forecastDateTime.setText(dateTimeFormat.format(new Date(weather.getDateTime() * 1000L)));

            // As on the home screen, the icon code names the drawable; an unknown code shows none.
            try {
                binding.forecastItemImageIcon.setImageResource(
                        R.drawable.class.getField(weather.getIconCode()).getInt(null));
            } catch (NoSuchFieldException | IllegalAccessException e) {
                // Clearing is needed because a recycled row would otherwise keep the previous
                // row's icon.
                binding.forecastItemImageIcon.setImageDrawable(null);
            }

            String unit = distanceUnit == 0 ? "C" : "F";
            String speedUnit = distanceUnit == 0 ? "m/s" : "mph";
            // Builds three lines, such as "light rain", "4.5 °C (3.9 .. 5.1)" and "3.2 m/s | SW";
            // min and max appear exactly as the parser stored them.
            binding.forecastSpecifics.setText(weather.getWeatherStatusDescription()
                    + "\n" + weather.getTemperature() + " °" + unit
                    + " (" + weather.getTempMin() + " .. " + weather.getTempMax() + ")"
                    + "\n" + weather.getWindSpeed() + " " + speedUnit
                    + " | " + WeatherUtils.windDirection(weather.getWindDirectionDeg()));
            return binding.getRoot();
        }
    }
}
