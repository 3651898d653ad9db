/*
 * Offers only the static create(), which passes null to MapForecast.create; the private
 * constructor blocks instances.
 */
package ee.galrazo.app.android.application.weather;

/**
 * The forecast screen opened from the home screen's weather footer: a MapForecast with no
 * position, whose view takes the first location fix.
 */
public final class Forecast {

    private Forecast() {
    }

    public static MapForecast create() {
        return MapForecast.create(null);
    }
}
