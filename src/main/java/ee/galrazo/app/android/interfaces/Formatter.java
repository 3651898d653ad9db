/*
 * Produces display text for distances, times, coordinates, regions, HTML and roles. toUnits first
 * converts a distance from meters into whole base units of the chosen system (meters or feet).
 * distance(long, int) then switches to kilometers or miles once the value reaches one whole big
 * unit. The role methods only delegate to RoleFormatter, and date and time text follows the device
 * locale through DateUtils.
 */
package ee.galrazo.app.android.interfaces;

import android.app.Application;
import android.location.Location;
import android.text.format.DateUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.text.HtmlCompat;

import com.google.android.gms.maps.model.LatLng;

import ee.galrazo.app.android.model.DistanceUnit;
import ee.galrazo.app.android.model.Region;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

/**
 * Turns values into display text: distances in the chosen unit, dates and times, coordinates,
 * regions, HTML, and the role icons, labels and colors.
 */
public class Formatter {

  /**
   * With this factor, 100 m becomes round(328.084) = 328 ft.
   */
  private static final double FEET_PER_METER = 3.28084;
  private static final int METERS_PER_KILOMETER = 1000;
  private static final int FEET_PER_MILE = 5280;

  private final Application application;

  public Formatter(Application application) {
    this.application = application;
  }

  public static LatLng locationToLatLng(Location location) {
    return new LatLng(location.getLatitude(), location.getLongitude());
  }

  /**
   * A copy of LocationService.UNKNOWN at the given coordinates.
   */
  public static Location latLngToLocation(LatLng latLng) {
    // The copy constructor takes UNKNOWN's provider and other fields; only the coordinates are
    // then replaced.
    Location location = new Location(LocationService.UNKNOWN);
    location.setLatitude(latLng.latitude);
    location.setLongitude(latLng.longitude);
    return location;
  }

  /**
   * The distance between two locations in the given unit.
   */
  public CharSequence distance(Location from, Location to, @DistanceUnit int distanceUnit) {
    // distanceTo measures in meters, and the result is rounded to whole units before formatting.
    return distance(toUnits(from.distanceTo(to), distanceUnit), distanceUnit);
  }

  /**
   * The length of a path along its points, in the given unit.
   */
  public CharSequence distance(List<LatLng> path, @DistanceUnit int distanceUnit) {
    // Segment lengths add up in meters and are rounded only once at the end. A path of fewer than
    // two points yields 0, shown as "0 m" or "0 ft".
    double meters = 0;
    for (int i = 1; i < path.size(); i++) {
      meters += distanceInMeters(path.get(i - 1), path.get(i));
    }
    return distance(toUnits(meters, distanceUnit), distanceUnit);
  }

  /**
   * A distance already counted in the unit's base (meters or feet). From a kilometer or a mile
   * up it is shown in those, with one decimal.
   */
  public CharSequence distance(long distanceInUnits, @DistanceUnit int distanceUnit) {
    // Grouping and decimal symbols follow the default locale. "#,##0.#" drops a zero decimal, so
    // 2000 shows as "2 km" and 1549 as "1.5 km".
    DecimalFormat decimalFormat = new DecimalFormat("#,##0.#", DecimalFormatSymbols.getInstance(Locale.getDefault()));
    if (distanceUnit == DistanceUnit.IMPERIAL) {
      // For example, 6000 ft is not below 5280, so 6000 / 5280 ≈ 1.136 is shown as "1.1 mi".
      return distanceInUnits < FEET_PER_MILE
          ? decimalFormat.format(distanceInUnits) + " ft"
          : decimalFormat.format((double) distanceInUnits / FEET_PER_MILE) + " mi";
    }
    // Any unit other than IMPERIAL is treated as metric.
    return distanceInUnits < METERS_PER_KILOMETER
        ? decimalFormat.format(distanceInUnits) + " m"
        : decimalFormat.format((double) distanceInUnits / METERS_PER_KILOMETER) + " km";
  }

  /**
   * The distance between two points in meters (metric) or feet (imperial), rounded.
   */
  public long distanceInUnits(LatLng from, LatLng to, @DistanceUnit int distanceUnit) {
    return toUnits(distanceInMeters(from, to), distanceUnit);
  }

  /**
   * Time of day for today; date and time for other days.
   */
  public CharSequence time(long timeMillis) {
    int flags = DateUtils.FORMAT_SHOW_TIME;
    // isToday is judged in the device time zone. Any other day, including tomorrow, gets the full
    // numeric date with the year.
    if (!DateUtils.isToday(timeMillis)) {
      flags |= DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE;
    }
    return DateUtils.formatDateTime(application, timeMillis, flags);
  }

  public CharSequence date(long timeMillis) {
    return DateUtils.formatDateTime(application, timeMillis,
        DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NUMERIC_DATE);
  }

  /**
   * Latitude and longitude in decimal degrees, to about a meter.
   */
  public CharSequence latLng(LatLng latLng) {
    // Locale.US keeps the decimal separator a dot on every device, e.g. 12.3456789, 45.6 gives
    // "12.34568, 45.60000".
    return String.format(Locale.US, "%.5f, %.5f", latLng.latitude, latLng.longitude);
  }

  public CharSequence html(String html) {
    return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
  }

  /**
   * Country name with its calling code, e.g. "Estonia (+372)".
   */
  public CharSequence region(Region region) {
    return region.countryDisplayName() + " (+" + region.countryCode() + ")";
  }

  /**
   * Unknown or null roles become RoleFormatter.OTHER.
   */
  public String normalizeRole(@Nullable String role) {
    return RoleFormatter.normalize(role);
  }

  @DrawableRes
  public int roleDrawableRes(@Nullable String role) {
    return RoleFormatter.getDrawableRes(role);
  }

  @DrawableRes
  public int roleMapDrawableRes(@Nullable String role, boolean isCurrentUser, boolean isIdle) {
    return RoleFormatter.getMapDrawableRes(role, isCurrentUser, isIdle);
  }

  @StringRes
  public int roleStringRes(@Nullable String role) {
    return RoleFormatter.getStringRes(role);
  }

  @ColorInt
  public int roleColor(@Nullable String role, boolean isCurrentUser, boolean isIdle) {
    return RoleFormatter.getColor(role, isCurrentUser, isIdle);
  }

  private static double distanceInMeters(LatLng from, LatLng to) {
    float[] results = new float[1];
    // distanceBetween writes the meters into results[0], and one slot is enough because no bearing
    // is read.
    Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, results);
    return results[0];
  }

  private static long toUnits(double meters, @DistanceUnit int distanceUnit) {
    return Math.round(distanceUnit == DistanceUnit.IMPERIAL ? meters * FEET_PER_METER : meters);
  }
}
