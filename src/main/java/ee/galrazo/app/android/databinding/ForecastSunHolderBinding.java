/*
 * Holds typed references to the views of the forecast_sun_holder layout: a LinearLayout root with
 * a date text, sunrise and sunset icons with their times, and two footer rows. Both inflate
 * overloads create the root and then call bind, which finds each child by id and builds the object
 * through the private constructor. The private rootView and the public forecastSunHolder point at
 * the same LinearLayout, because bind passes the cast root for both. A binding exists only when
 * every child was found, so no public field is null.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class ForecastSunHolderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as forecastSunHolder.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forecastSunDate;

  @NonNull
  public final LinearLayout forecastSunHolder;

  @NonNull
  public final ImageView forecastSunriseIcon;

  @NonNull
  public final TextView forecastSunriseTime;

  @NonNull
  public final ImageView forecastSunsetIcon;

  @NonNull
  public final TextView forecastSunsetTime;

  @NonNull
  public final LinearLayout weatherInfoHolderFooter1;

  @NonNull
  public final LinearLayout weatherInfoHolderFooter2;

  private ForecastSunHolderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forecastSunDate, @NonNull LinearLayout forecastSunHolder,
      @NonNull ImageView forecastSunriseIcon, @NonNull TextView forecastSunriseTime,
      @NonNull ImageView forecastSunsetIcon, @NonNull TextView forecastSunsetTime,
      @NonNull LinearLayout weatherInfoHolderFooter1,
      @NonNull LinearLayout weatherInfoHolderFooter2) {
    this.rootView = rootView;
    this.forecastSunDate = forecastSunDate;
    this.forecastSunHolder = forecastSunHolder;
    this.forecastSunriseIcon = forecastSunriseIcon;
    this.forecastSunriseTime = forecastSunriseTime;
    this.forecastSunsetIcon = forecastSunsetIcon;
    this.forecastSunsetTime = forecastSunsetTime;
    this.weatherInfoHolderFooter1 = weatherInfoHolderFooter1;
    this.weatherInfoHolderFooter2 = weatherInfoHolderFooter2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastSunHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a parent
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastSunHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters for the
    // root. Attaching is done by addView below, which means attachToParent true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.forecast_sun_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastSunHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first missing
    // view. The order is date, sunrise icon, sunrise time, sunset icon, sunset time, footer 1,
    // footer 2.
    missingId: {
      id = R.id.forecast_sun_date;
      TextView forecastSunDate = ViewBindings.findChildViewById(rootView, id);
      if (forecastSunDate == null) {
        break missingId;
      }

      // The holder is the root itself, not a child, and the cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout forecastSunHolder = (LinearLayout) rootView;

      id = R.id.forecast_sunrise_icon;
      ImageView forecastSunriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (forecastSunriseIcon == null) {
        break missingId;
      }

      id = R.id.forecast_sunrise_time;
      TextView forecastSunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (forecastSunriseTime == null) {
        break missingId;
      }

      id = R.id.forecast_sunset_icon;
      ImageView forecastSunsetIcon = ViewBindings.findChildViewById(rootView, id);
      if (forecastSunsetIcon == null) {
        break missingId;
      }

      id = R.id.forecast_sunset_time;
      TextView forecastSunsetTime = ViewBindings.findChildViewById(rootView, id);
      if (forecastSunsetTime == null) {
        break missingId;
      }

      id = R.id.weatherInfoHolderFooter1;
      LinearLayout weatherInfoHolderFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoHolderFooter1 == null) {
        break missingId;
      }

      id = R.id.weatherInfoHolderFooter2;
      LinearLayout weatherInfoHolderFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoHolderFooter2 == null) {
        break missingId;
      }

      return new ForecastSunHolderBinding((LinearLayout) rootView, forecastSunDate,
          forecastSunHolder, forecastSunriseIcon, forecastSunriseTime, forecastSunsetIcon,
          forecastSunsetTime, weatherInfoHolderFooter1, weatherInfoHolderFooter2);
    }
    // Reached only after a break. The missing id is turned into its resource name so the message
    // names the view; for example, a layout lacking forecast_sunset_time fails here with that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
