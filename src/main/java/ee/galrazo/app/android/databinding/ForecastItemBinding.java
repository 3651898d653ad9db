/*
 * Wraps one forecast row: a date-time text, an icon, a details text and a nested LinearLayout.
 * inflate builds the row and hands it to bind, which searches the row's descendants for each view,
 * and the constructor then stores them together with the root. The first missing view aborts
 * binding with a NullPointerException that carries its resource name.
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

public final class ForecastItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forecastDateTime;

  /**
   * Unlike the root, this layout is found by id among the row's descendants, so it is a separate
   * view from getRoot().
   */
  @NonNull
  public final LinearLayout forecastItem;

  @NonNull
  public final ImageView forecastItemImageIcon;

  @NonNull
  public final TextView forecastSpecifics;

  private ForecastItemBinding(@NonNull LinearLayout rootView, @NonNull TextView forecastDateTime,
      @NonNull LinearLayout forecastItem, @NonNull ImageView forecastItemImageIcon,
      @NonNull TextView forecastSpecifics) {
    this.rootView = rootView;
    this.forecastDateTime = forecastDateTime;
    this.forecastItem = forecastItem;
    this.forecastItemImageIcon = forecastItemImageIcon;
    this.forecastSpecifics = forecastSpecifics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForecastItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters here; attachment happens
    // afterwards through addView.
    View root = inflater.inflate(R.layout.forecast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForecastItemBinding bind(@NonNull View rootView) {
    int id;
    // The resource ids mix snake_case (forecast_date_time, forecast_item_image_icon,
    // forecast_specifics) with camelCase (forecastItem), while the fields are all camelCase.
    // Renaming an id in the layout therefore requires changing the matching constant here.
    missingId: {
      id = R.id.forecast_date_time;
      TextView forecastDateTime = ViewBindings.findChildViewById(rootView, id);
      if (forecastDateTime == null) {
        break missingId;
      }

      id = R.id.forecastItem;
      LinearLayout forecastItem = ViewBindings.findChildViewById(rootView, id);
      if (forecastItem == null) {
        break missingId;
      }

      id = R.id.forecast_item_image_icon;
      ImageView forecastItemImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (forecastItemImageIcon == null) {
        break missingId;
      }

      id = R.id.forecast_specifics;
      TextView forecastSpecifics = ViewBindings.findChildViewById(rootView, id);
      if (forecastSpecifics == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // four lookups have succeeded.
      return new ForecastItemBinding((LinearLayout) rootView, forecastDateTime, forecastItem,
          forecastItemImageIcon, forecastSpecifics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
