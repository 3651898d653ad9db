/*
 * Mutable holder for one weather reading, filled field by field through setters by the parsers and
 * read by ForecastView's adapter. No setter checks its value, and fields left unset stay null or
 * 0.
 */
package ee.galrazo.app.android.application.weather;

/**
 * One weather reading as the weather service reports it: the current weather from WeatherFetcher,
 * or one forecast step from WeatherUtils.parseForecast. Times are Unix seconds; temperatures and
 * wind speed are in the units the request asked for.
 */
public class Weather {

    /**
     * Unix seconds of the reading or forecast step; ForecastView multiplies it by 1000 to build a
     * Date.
     */
    private long dateTime;
    private String weatherStatus;
    private String weatherStatusDescription;
    /**
     * Service icon code with an "a" prefix, e.g. "a10d", which is also the drawable's name.
     */
    private String iconCode;
    /**
     * parseForecast passes it through WeatherFetcher.round with 1, while it stores tempMin and
     * tempMax as received.
     */
    private double temperature;
    private double tempMin;
    private double tempMax;
    private double windSpeed;
    /**
     * Degrees; parseForecast puts a fixed default here when the service omits it, and
     * WeatherUtils.windDirection turns it into a compass sector.
     */
    private double windDirectionDeg;
    /**
     * parseForecast stores an empty string rather than null when the city lacks a country, and
     * getCurrent then shows no country.
     */
    private String country;
    /**
     * Unix seconds; 0 when the forecast's city omits it, because optLong defaults to 0.
     */
    private long sunRiseTime;
    private long sunSetTime;
    /**
     * The place name the service gives for the position.
     */
    private String timeZoneName;

    public long getDateTime() {
        return dateTime;
    }

    public void setDateTime(long dateTime) {
        this.dateTime = dateTime;
    }

    public void setWeatherStatus(String weatherStatus) {
        this.weatherStatus = weatherStatus;
    }

    public String getWeatherStatusDescription() {
        return weatherStatusDescription;
    }

    public void setWeatherStatusDescription(String weatherStatusDescription) {
        this.weatherStatusDescription = weatherStatusDescription;
    }

    public String getIconCode() {
        return iconCode;
    }

    public void setIconCode(String iconCode) {
        this.iconCode = iconCode;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }

    public double getTempMin() {
        return tempMin;
    }

    public void setTempMin(double tempMin) {
        this.tempMin = tempMin;
    }

    public double getTempMax() {
        return tempMax;
    }

    public void setTempMax(double tempMax) {
        this.tempMax = tempMax;
    }

    public double getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(double windSpeed) {
        this.windSpeed = windSpeed;
    }

    public double getWindDirectionDeg() {
        return windDirectionDeg;
    }

    public void setWindDirectionDeg(double windDirectionDeg) {
        this.windDirectionDeg = windDirectionDeg;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public long getSunRiseTime() {
        return sunRiseTime;
    }

    public void setSunRiseTime(long sunRiseTime) {
        this.sunRiseTime = sunRiseTime;
    }

    public long getSunSetTime() {
        return sunSetTime;
    }

    public void setSunSetTime(long sunSetTime) {
        this.sunSetTime = sunSetTime;
    }

    public String getTimeZoneName() {
        return timeZoneName;
    }

    public void setTimeZoneName(String timeZoneName) {
        this.timeZoneName = timeZoneName;
    }
}
