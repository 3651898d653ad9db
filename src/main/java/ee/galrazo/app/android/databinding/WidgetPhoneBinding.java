/*
 * Binds the widget_phone layout, which holds a phone number field, a region view, and a labelled
 * wrapper for each. The layout is inflated into a parent the caller must supply. bind then runs on
 * that parent, so getRoot returns it rather than a separate inflated view. Each of the four views
 * is looked up by id in order, and the first one missing causes a NullPointerException that
 * carries its resource name.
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
import ee.galrazo.app.android.widget.phone.RegionView;

public final class WidgetPhoneBinding implements ViewBinding {
  /**
   * When the binding comes from inflate, this is the parent passed in, since bind is called on it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextInputEditText phoneNumber;

  @NonNull
  public final TextInputLayout phoneNumberLabel;

  @NonNull
  public final RegionView phoneRegion;

  @NonNull
  public final TextInputLayout phoneRegionLabel;

  private WidgetPhoneBinding(@NonNull View rootView, @NonNull TextInputEditText phoneNumber,
      @NonNull TextInputLayout phoneNumberLabel, @NonNull RegionView phoneRegion,
      @NonNull TextInputLayout phoneRegionLabel) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
    this.phoneNumberLabel = phoneNumberLabel;
    this.phoneRegion = phoneRegion;
    this.phoneRegionLabel = phoneRegionLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This class has no parentless inflate, so a null parent is rejected here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate call attaches the layout's views to parent.
    inflater.inflate(R.layout.widget_phone, parent);
    // Binding on parent means the four ids are resolved among the views now under it.
    return bind(parent);
  }

  @NonNull
  public static WidgetPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // id is updated before every lookup so that a break carries the id of the view that was not
      // found.
      id = R.id.phoneNumber;
      TextInputEditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberLabel;
      TextInputLayout phoneNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.phoneRegion;
      RegionView phoneRegion = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegion == null) {
        break missingId;
      }

      id = R.id.phoneRegionLabel;
      TextInputLayout phoneRegionLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegionLabel == null) {
        break missingId;
      }

      return new WidgetPhoneBinding(rootView, phoneNumber, phoneNumberLabel, phoneRegion,
          phoneRegionLabel);
    }
    // For example, if phoneRegion is absent, the number field and its label are found, id stays at
    // R.id.phoneRegion, and phoneRegionLabel is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
