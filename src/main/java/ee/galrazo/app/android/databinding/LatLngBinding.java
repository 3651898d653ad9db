/*
 * Binds a latitude/longitude input layout to typed references: an edit text and its
 * TextInputLayout for each coordinate, inflated directly into a caller's parent. inflate attaches
 * the layout to parent and hands parent to bind. bind looks up the four views in order and throws
 * naming the first missing ID, so the binding's root is the parent itself.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;

public final class LatLngBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText latLngLatitude;

  @NonNull
  public final TextInputLayout latLngLatitudeLabel;

  @NonNull
  public final TextInputEditText latLngLongitude;

  @NonNull
  public final TextInputLayout latLngLongitudeLabel;

  private LatLngBinding(@NonNull View rootView, @NonNull TextInputEditText latLngLatitude,
      @NonNull TextInputLayout latLngLatitudeLabel, @NonNull TextInputEditText latLngLongitude,
      @NonNull TextInputLayout latLngLongitudeLabel) {
    this.rootView = rootView;
    this.latLngLatitude = latLngLatitude;
    this.latLngLatitudeLabel = latLngLatitudeLabel;
    this.latLngLongitude = latLngLongitude;
    this.latLngLongitudeLabel = latLngLongitudeLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LatLngBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", since the layout is only ever
    // inflated by attaching it to one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.lat_lng, parent);
    // bind searches parent's children in order and takes the first match, so an earlier child of
    // parent with one of these IDs would be bound in place of the newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static LatLngBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A rootView that is not a ViewGroup has no children to search, so this first lookup returns
      // null and the latitude ID is the one reported.
      id = R.id.latLngLatitude;
      TextInputEditText latLngLatitude = ViewBindings.findChildViewById(rootView, id);
      if (latLngLatitude == null) {
        break missingId;
      }

      id = R.id.latLngLatitudeLabel;
      TextInputLayout latLngLatitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (latLngLatitudeLabel == null) {
        break missingId;
      }

      id = R.id.latLngLongitude;
      TextInputEditText latLngLongitude = ViewBindings.findChildViewById(rootView, id);
      if (latLngLongitude == null) {
        break missingId;
      }

      id = R.id.latLngLongitudeLabel;
      TextInputLayout latLngLongitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (latLngLongitudeLabel == null) {
        break missingId;
      }

      // The root is stored uncast, so any view containing these four IDs can be bound, including a
      // parent that also holds unrelated views.
      return new LatLngBinding(rootView, latLngLatitude, latLngLatitudeLabel, latLngLongitude,
          latLngLongitudeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
