/*
 * Fetches current-weather JSON from a URL on a background thread and turns it into a one-element
 * list of Weather for the view that created it. doInBackground downloads the text through
 * WeatherUtils. onPostExecute runs on the main thread and passes non-empty text to parseJSON,
 * which fills a Weather from fixed keys and calls the forecast or home-screen callback. Which of
 * the two view fields is set depends on the constructor used.
 */
package ee.galrazo.app.android.application.weather;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.util.Log;

import ee.galrazo.app.android.application.home.HomeScreenView;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherFetcher extends AsyncTask<URL, Void, String>{
    private static final String TAG = HomeScreenView.class.getSimpleName();

    @SuppressLint("StaticFieldLeak")
    private HomeScreenView homeScreenView;
    @SuppressLint("StaticFieldLeak")
    private ForecastView forecastView;
    private ArrayList<Weather> currentWeatherArray = new ArrayList<>();

    public WeatherFetcher(HomeScreenView homeScreenView) {
        this.homeScreenView = homeScreenView;
    }

    public WeatherFetcher(ForecastView forecastView) {
        this.forecastView = forecastView;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(URL... urls) {
        // Only the first URL is used. Calling with none throws ArrayIndexOutOfBoundsException.
        URL weatherSearchURL = urls[0];
        String weatherSearchResults = null;

        try {
            weatherSearchResults = WeatherUtils.getResponseFromHttpUrl(weatherSearchURL);
        } catch (IOException e) {
            // On a failed download the result stays null, which onPostExecute then skips.
            e.printStackTrace();
        }

        Log.i(TAG, "doInBackground: weatherSearchResults: " + weatherSearchResults);
        return weatherSearchResults;
    }

    @Override
    protected void onPostExecute(String weatherSearchResults) {

        // Null or empty text leaves currentWeatherArray as it was and triggers no callback.
        if (weatherSearchResults != null && !weatherSearchResults.equals("")) {
            try {
                currentWeatherArray = parseJSON(weatherSearchResults);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        super.onPostExecute(weatherSearchResults);
    }

    /**
     * Reads weather[0] main, description and icon; main temp, temp_min and temp_max; wind speed
     * and optional deg; sys country, sunrise and sunset; and the top-level name. A missing
     * required key or malformed text raises JSONException. That exception is logged, and the
     * method then returns null without any callback.
     */
    private ArrayList<Weather> parseJSON(String weatherSearchResults) throws IOException {

        if (currentWeatherArray != null) {
            currentWeatherArray.clear();
        }

        if (weatherSearchResults != null) {

            try {

                JSONObject mainObject = new JSONObject(weatherSearchResults);

                Weather current = new Weather();

                JSONArray weather = mainObject.getJSONArray("weather");
                current.setWeatherStatus(weather.getJSONObject(0).getString("main"));
                current.setWeatherStatusDescription(weather.getJSONObject(0).getString("description"));
                current.setIconCode("a" +weather.getJSONObject(0).getString("icon"));

                JSONObject main = mainObject.getJSONObject("main");
                current.setTemperature(round(main.getDouble("temp"), 1));
                current.setTempMin(main.getDouble("temp_min"));
                current.setTempMax(main.getDouble("temp_max"));

                JSONObject wind = mainObject.getJSONObject("wind");
                current.setWindSpeed(round(wind.getDouble("speed"), 1));
                // A missing or non-numeric wind direction does not stop the parse; the fixed value
                // 66.6 is stored instead.
                try {
                    current.setWindDirectionDeg(wind.getDouble("deg"));
                } catch (JSONException e) {
                    current.setWindDirectionDeg(66.6);
                }

                JSONObject sys = mainObject.getJSONObject("sys");
                current.setCountry(sys.getString("country"));
                current.setSunRiseTime(sys.getLong("sunrise"));
                current.setSunSetTime(sys.getLong("sunset"));

                current.setTimeZoneName(mainObject.getString("name"));

                currentWeatherArray.add(current);

                // The view callback runs before the list is returned, so the view receives the
                // filled list while still on the main thread.
                if (forecastView != null) {
                    forecastView.getCurrent(currentWeatherArray);
                }

                if (homeScreenView != null) {
                    homeScreenView.getWeather(currentWeatherArray);
                }

                return currentWeatherArray;

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return null;
    }

    /**
     * Scales by 10^places, rounds half up to a whole number with Math.round, then scales back. For
     * example, round(4.26, 1) goes 42.6, then 43, then 4.3. Negative places throw
     * IllegalArgumentException.
     */
    public static double round(double value, int places) {
        if (places < 0) throw new IllegalArgumentException();

        long factor = (long) Math.pow(10, places);
        value = value * factor;
        long tmp = Math.round(value);
        return (double) tmp / factor;
    }

}
