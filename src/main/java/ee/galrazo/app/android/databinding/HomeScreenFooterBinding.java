/*
 * Wraps the home-screen footer layout so callers reach its weather text views, icons and nested
 * LinearLayout holders through typed final fields instead of repeated lookups. Both inflate
 * overloads end in bind. bind looks up each required child under the inflated root in a fixed
 * order, then either builds the binding through the private constructor or throws naming the first
 * view it could not find. Because weatherInfoHolder is the root LinearLayout itself, that field
 * and getRoot return the same object. A binding only holds references to the views and keeps no
 * other state.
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

public final class HomeScreenFooterBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind stores the same object here and in
   * weatherInfoHolder.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView weatherIconLowerLeft;

  @NonNull
  public final TextView weatherIconLowerRight;

  @NonNull
  public final ImageView weatherImageIcon;

  @NonNull
  public final LinearLayout weatherInfoHolder;

  @NonNull
  public final LinearLayout weatherInfoHolderButtonItem;

  @NonNull
  public final LinearLayout weatherInfoHolderFooterOne;

  @NonNull
  public final LinearLayout weatherInfoHolderFooterOneInner;

  @NonNull
  public final LinearLayout weatherInfoHolderFooterThree;

  @NonNull
  public final LinearLayout weatherInfoHolderFooterTwo;

  @NonNull
  public final LinearLayout weatherInfoHolderFooterfour;

  @NonNull
  public final TextView weatherMoreButton;

  @NonNull
  public final TextView weatherPlaceholder;

  @NonNull
  public final ImageView weatherSunriseIcon;

  @NonNull
  public final TextView weatherSunriseTime;

  @NonNull
  public final ImageView weatherSunsetIcon;

  @NonNull
  public final TextView weatherSunsetTime;

  @NonNull
  public final TextView weatherWindRightText;

  /**
   * Private so that instances come only from bind, which calls it after every lookup has
   * succeeded; the constructor itself only stores references and checks nothing.
   */
  private HomeScreenFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView weatherIconLowerLeft, @NonNull TextView weatherIconLowerRight,
      @NonNull ImageView weatherImageIcon, @NonNull LinearLayout weatherInfoHolder,
      @NonNull LinearLayout weatherInfoHolderButtonItem,
      @NonNull LinearLayout weatherInfoHolderFooterOne,
      @NonNull LinearLayout weatherInfoHolderFooterOneInner,
      @NonNull LinearLayout weatherInfoHolderFooterThree,
      @NonNull LinearLayout weatherInfoHolderFooterTwo,
      @NonNull LinearLayout weatherInfoHolderFooterfour, @NonNull TextView weatherMoreButton,
      @NonNull TextView weatherPlaceholder, @NonNull ImageView weatherSunriseIcon,
      @NonNull TextView weatherSunriseTime, @NonNull ImageView weatherSunsetIcon,
      @NonNull TextView weatherSunsetTime, @NonNull TextView weatherWindRightText) {
    this.rootView = rootView;
    this.weatherIconLowerLeft = weatherIconLowerLeft;
    this.weatherIconLowerRight = weatherIconLowerRight;
    this.weatherImageIcon = weatherImageIcon;
    this.weatherInfoHolder = weatherInfoHolder;
    this.weatherInfoHolderButtonItem = weatherInfoHolderButtonItem;
    this.weatherInfoHolderFooterOne = weatherInfoHolderFooterOne;
    this.weatherInfoHolderFooterOneInner = weatherInfoHolderFooterOneInner;
    this.weatherInfoHolderFooterThree = weatherInfoHolderFooterThree;
    this.weatherInfoHolderFooterTwo = weatherInfoHolderFooterTwo;
    this.weatherInfoHolderFooterfour = weatherInfoHolderFooterfour;
    this.weatherMoreButton = weatherMoreButton;
    this.weatherPlaceholder = weatherPlaceholder;
    this.weatherSunriseIcon = weatherSunriseIcon;
    this.weatherSunriseTime = weatherSunriseTime;
    this.weatherSunsetIcon = weatherSunsetIcon;
    this.weatherSunsetTime = weatherSunsetTime;
    this.weatherWindRightText = weatherWindRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static HomeScreenFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root; attachToParent then decides whether the
   * root is also added to it.
   */
  @NonNull
  public static HomeScreenFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attachToParent is true, because LayoutInflater
    // returns the parent instead of the inflated view when it attaches; attaching by hand below
    // keeps root pointing at the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.home_screen_footer, parent, false);
    // Despite the Nullable annotation, attachToParent true with a null parent makes addView throw
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order inside the labeled block. The first one that returns null breaks
   * out with id still holding that view's ID, so the error below names exactly that view and no
   * later view is searched.
   */
  @NonNull
  public static HomeScreenFooterBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break; every break follows an
    // assignment, so it is always set when read.
    int id;
    missingId: {
      id = R.id.weather_icon_lower_left;
      // The generic result is cast to the variable's type, so a view with this ID but of another
      // class fails with ClassCastException instead of the missing-view message.
      TextView weatherIconLowerLeft = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconLowerLeft == null) {
        break missingId;
      }

      id = R.id.weather_icon_lower_right;
      TextView weatherIconLowerRight = ViewBindings.findChildViewById(rootView, id);
      if (weatherIconLowerRight == null) {
        break missingId;
      }

      id = R.id.weather_image_icon;
      ImageView weatherImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherImageIcon == null) {
        break missingId;
      }

      // Not looked up, because the holder is the root itself; a root that is not a LinearLayout
      // throws ClassCastException here, after the first three lookups have already passed.
      LinearLayout weatherInfoHolder = (LinearLayout) rootView;

      id = R.id.weatherInfoHolderButtonItem;
      LinearLayout weatherInfoHolderButtonItem = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoHolderButtonItem == null) {
        break missingId;
      }

      id = R.id.weatherInfoHolderFooterOne;
      LinearLayout weatherInfoHolderFooterOne = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoHolderFooterOne == null) {
        break missingId;
      }

      id = R.id.weatherInfoHolderFooterOneInner;
      LinearLayout weatherInfoHolderFooterOneInner = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoHolderFooterOneInner == null) {
        break missingId;
      }

      id = R.id.weatherInfoHolderFooterThree;
      LinearLayout weatherInfoHolderFooterThree = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoHolderFooterThree == null) {
        break missingId;
      }

      id = R.id.weatherInfoHolderFooterTwo;
      LinearLayout weatherInfoHolderFooterTwo = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoHolderFooterTwo == null) {
        break missingId;
      }

      id = R.id.weatherInfoHolderFooterfour;
      LinearLayout weatherInfoHolderFooterfour = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoHolderFooterfour == null) {
        break missingId;
      }

      id = R.id.weather_more_button;
      TextView weatherMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (weatherMoreButton == null) {
        break missingId;
      }

      id = R.id.weather_placeholder;
      TextView weatherPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (weatherPlaceholder == null) {
        break missingId;
      }

      id = R.id.weather_sunrise_icon;
      ImageView weatherSunriseIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherSunriseIcon == null) {
        break missingId;
      }

      id = R.id.weather_sunrise_time;
      TextView weatherSunriseTime = ViewBindings.findChildViewById(rootView, id);
      if (weatherSunriseTime == null) {
        break missingId;
      }

      id = R.id.weather_sunset_icon;
      ImageView weatherSunsetIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherSunsetIcon == null) {
        break missingId;
      }

      id = R.id.weather_sunset_time;
      TextView weatherSunsetTime = ViewBindings.findChildViewById(rootView, id);
      if (weatherSunsetTime == null) {
        break missingId;
      }

      id = R.id.weather_wind_right_text;
      TextView weatherWindRightText = ViewBindings.findChildViewById(rootView, id);
      if (weatherWindRightText == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the root is cast again for the rootView field, so
      // getRoot and weatherInfoHolder hand out the same instance.
      return new HomeScreenFooterBinding((LinearLayout) rootView, weatherIconLowerLeft,
          weatherIconLowerRight, weatherImageIcon, weatherInfoHolder, weatherInfoHolderButtonItem,
          weatherInfoHolderFooterOne, weatherInfoHolderFooterOneInner, weatherInfoHolderFooterThree,
          weatherInfoHolderFooterTwo, weatherInfoHolderFooterfour, weatherMoreButton,
          weatherPlaceholder, weatherSunriseIcon, weatherSunriseTime, weatherSunsetIcon,
          weatherSunsetTime, weatherWindRightText);
    }
    // Turns the failing ID into its full resource name for the message, for example
    // "ee.galrazo.app.android:id/weather_more_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see this straight from inflate, since both overloads return bind's result; for
    // example, a layout without weather_placeholder fails only after the ten lookups before it
    // have succeeded, and the message names weather_placeholder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
