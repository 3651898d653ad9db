/*
 * Holds the weather service calls. buildUrl makes a request URL, getResponseFromHttpUrl reads it
 * on a background thread, and parseForecast and windDirection turn the answer into Weather objects
 * and labels for ForecastView. All methods are static and keep no state.
 */
package ee.galrazo.app.android.application.weather;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds OpenWeatherMap requests, reads their answers and parses the 5 day forecast.
 */
public class WeatherUtils {

    /**
     * Endpoint names are appended directly, so the trailing slash is required.
     */
    private static final String WEATHER_SERVICE_URL = "https://api.openweathermap.org/data/2.5/";

    /**
     * endpoint is "weather" for the current weather or "forecast" for the 3-hour steps of the next
     * 5 days. distanceUnit 0 asks for metric units (Celsius, m/s), anything else imperial, as on
     * the home screen.
     */
    public static URL buildUrl(String endpoint, double latitude, double longitude, int distanceUnit)
            throws MalformedURLException {
        // Coordinates go in through String.valueOf, so 58.38 becomes "58.38"; the units value
        // decides the unit of every temperature and speed in the answer.
        return new URL(WEATHER_SERVICE_URL + endpoint
                + "?lat=" + String.valueOf(latitude)
                + "&lon=" + String.valueOf(longitude)
                + "&units=" + (distanceUnit == 0 ? "metric" : "imperial")
                + "&appid=YOUR_OPENWEATHERMAP_API_KEY");
    }

    /**
     * Returns the whole response body, or null when it is empty. Blocks, so it must run off the
     * main thread.
     */
    public static String getResponseFromHttpUrl(URL url) throws IOException {
        // The setting "weather.api.base" (a system property, e.g. http://127.0.0.1:8080) sends the
        // request to another host with the same path and query; unset, the URL is used as given.
        String base = System.getProperty("weather.api.base");
        if (base != null) {
            url = new URL(base + url.getFile());
        }
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        try {
            // For an error status this throws IOException, and the finally block still
            // disconnects.
            InputStream in = urlConnection.getInputStream();

            // "\\A" matches only the start of input, so next() returns everything.
            Scanner scanner = new Scanner(in, "UTF-8");
            scanner.useDelimiter("\\A");

            // An empty body has no token, so null is returned rather than an empty string.
            return scanner.hasNext() ? scanner.next() : null;
        } finally {
            urlConnection.disconnect();
        }
    }

    /**
     * One Weather per entry of "list", in the service's order. Sunrise, sunset, place name and
     * country come from "city" and are the same on every entry. Icon codes get the same "a"
     * prefix as in WeatherFetcher.
     */
    public static ArrayList<Weather> parseForecast(String forecastResults) throws JSONException {
        ArrayList<Weather> forecast = new ArrayList<>();

        JSONObject mainObject = new JSONObject(forecastResults);
        // A missing "city" or "list", or any required key within an item, throws JSONException,
        // which ForecastFetcher logs before leaving the list unchanged.
        JSONObject city = mainObject.getJSONObject("city");
        JSONArray list = mainObject.getJSONArray("list");

        // An empty list gives an empty result, which still hides the loading panel in setForecast.
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            Weather weather = new Weather();

            weather.setDateTime(item.getLong("dt"));

            // Only the first condition of each step is used.
            JSONObject status = item.getJSONArray("weather").getJSONObject(0);
            weather.setWeatherStatus(status.getString("main"));
            weather.setWeatherStatusDescription(status.getString("description"));
            weather.setIconCode("a" + status.getString("icon"));

            JSONObject main = item.getJSONObject("main");
            weather.setTemperature(WeatherFetcher.round(main.getDouble("temp"), 1));
            weather.setTempMin(main.getDouble("temp_min"));
            weather.setTempMax(main.getDouble("temp_max"));

            JSONObject wind = item.getJSONObject("wind");
            weather.setWindSpeed(WeatherFetcher.round(wind.getDouble("speed"), 1));
            // A missing direction falls back to a fixed default instead of failing the parse.
            weather.setWindDirectionDeg(wind.optDouble("deg", 66.6));

            // City values use opt getters, so absent ones become empty strings or 0 rather than
            // errors.
            weather.setCountry(city.optString("country"));
            weather.setSunRiseTime(city.optLong("sunrise"));
            weather.setSunSetTime(city.optLong("sunset"));
            weather.setTimeZoneName(city.optString("name"));

            forecast.add(weather);
        }

        return forecast;
    }

    /**
     * One of eight 45° sectors, as on the home screen: 350° gives "N", 200° gives "S".
     */
    public static String windDirection(double degrees) {
        String[] winds = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
        // Math.round rounds halves up, so 22.5° (0.5 sectors) gives "NE" and 100° (2.22 sectors)
        // gives "E".
        return winds[(int) (Math.round((degrees % 360) / 45) % 8)];
    }
}
