/*
 * Binds the compass layout, which is inflated directly into a parent supplied by the caller. The
 * views are a header container and its border, a heading TextView, an ImageView canvas, and two
 * CustomCompassView instances for the compass and the destination arrow. bind looks up all six in
 * order and throws on the first missing one. The root is kept as a plain View, with no cast.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.CustomCompassView;

public final class CompassBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View compassHeaderBorder;

  @NonNull
  public final LinearLayout compassHeaderView;

  /**
   * imageViewCompass and imageViewDestinationArrow share a type, so only their ids tell them
   * apart.
   */
  @NonNull
  public final CustomCompassView imageViewCompass;

  @NonNull
  public final ImageView imageViewCompassCanvas;

  @NonNull
  public final CustomCompassView imageViewDestinationArrow;

  @NonNull
  public final TextView tvHeading;

  private CompassBinding(@NonNull View rootView, @NonNull View compassHeaderBorder,
      @NonNull LinearLayout compassHeaderView, @NonNull CustomCompassView imageViewCompass,
      @NonNull ImageView imageViewCompassCanvas,
      @NonNull CustomCompassView imageViewDestinationArrow, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.compassHeaderBorder = compassHeaderBorder;
    this.compassHeaderView = compassHeaderView;
    this.imageViewCompass = imageViewCompass;
    this.imageViewCompassCanvas = imageViewCompassCanvas;
    this.imageViewDestinationArrow = imageViewDestinationArrow;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompassBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. bind(parent) then searches parent,
    // which becomes the binding's root.
    inflater.inflate(R.layout.compass, parent);
    return bind(parent);
  }

  @NonNull
  public static CompassBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup stores its id and breaks out of the block. For example, if only tvHeading
    // is missing, the first five lookups succeed, id becomes R.id.tvHeading, and the thrown
    // message names that id.
    missingId: {
      View compassHeaderBorder = ViewBindings.findChildViewById(rootView, R.id.compassHeaderBorder);
      if (compassHeaderBorder == null) {
        id = R.id.compassHeaderBorder;
        break missingId;
      }
      LinearLayout compassHeaderView = ViewBindings.findChildViewById(rootView, R.id.compassHeaderView);
      if (compassHeaderView == null) {
        id = R.id.compassHeaderView;
        break missingId;
      }
      CustomCompassView imageViewCompass = ViewBindings.findChildViewById(rootView, R.id.imageViewCompass);
      if (imageViewCompass == null) {
        id = R.id.imageViewCompass;
        break missingId;
      }
      ImageView imageViewCompassCanvas = ViewBindings.findChildViewById(rootView, R.id.imageViewCompassCanvas);
      if (imageViewCompassCanvas == null) {
        id = R.id.imageViewCompassCanvas;
        break missingId;
      }
      CustomCompassView imageViewDestinationArrow = ViewBindings.findChildViewById(rootView, R.id.imageViewDestinationArrow);
      if (imageViewDestinationArrow == null) {
        id = R.id.imageViewDestinationArrow;
        break missingId;
      }
      TextView tvHeading = ViewBindings.findChildViewById(rootView, R.id.tvHeading);
      if (tvHeading == null) {
        id = R.id.tvHeading;
        break missingId;
      }
      return new CompassBinding(rootView, compassHeaderBorder, compassHeaderView, imageViewCompass,
          imageViewCompassCanvas, imageViewDestinationArrow, tvHeading);
    }
    // Resolving the name here, rather than in each branch, keeps one throw point for all six
    // views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
