/*
 * Binds the tracker_add form, a LinearLayout that holds device-id and phone-number text fields,
 * each paired with a TextInputLayout. Both inflate overloads inflate the form without attaching
 * it, add it to a parent when requested, and end in bind. bind reads the root as
 * trackerAddContainer and then resolves the four input views by id. The first view that is absent
 * stops binding with an error naming it.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;

public final class TrackerAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout trackerAddContainer;

  @NonNull
  public final TextInputEditText trackerAddDeviceId;

  @NonNull
  public final TextInputLayout trackerAddDeviceIdLabel;

  @NonNull
  public final TextInputEditText trackerAddPhoneNo;

  @NonNull
  public final TextInputLayout trackerAddPhoneNoLabel;

  private TrackerAddBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout trackerAddContainer,
      @NonNull TextInputEditText trackerAddDeviceId,
      @NonNull TextInputLayout trackerAddDeviceIdLabel,
      @NonNull TextInputEditText trackerAddPhoneNo,
      @NonNull TextInputLayout trackerAddPhoneNoLabel) {
    this.rootView = rootView;
    this.trackerAddContainer = trackerAddContainer;
    this.trackerAddDeviceId = trackerAddDeviceId;
    this.trackerAddDeviceIdLabel = trackerAddDeviceIdLabel;
    this.trackerAddPhoneNo = trackerAddPhoneNo;
    this.trackerAddPhoneNoLabel = trackerAddPhoneNoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is only used for layout parameters, so the inflated form root is what gets bound. The
    // addView below happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.tracker_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The root is cast first, before any lookup, and serves as the container, so
      // trackerAddContainer and getRoot return the same LinearLayout.
      LinearLayout trackerAddContainer = (LinearLayout) rootView;

      // Each edit field is looked up before its TextInputLayout. If both views of a pair are
      // absent, the error names the edit field. The device-id pair is checked before the phone
      // pair.
      id = R.id.trackerAddDeviceId;
      TextInputEditText trackerAddDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (trackerAddDeviceId == null) {
        break missingId;
      }

      id = R.id.trackerAddDeviceIdLabel;
      TextInputLayout trackerAddDeviceIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (trackerAddDeviceIdLabel == null) {
        break missingId;
      }

      id = R.id.trackerAddPhoneNo;
      TextInputEditText trackerAddPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (trackerAddPhoneNo == null) {
        break missingId;
      }

      id = R.id.trackerAddPhoneNoLabel;
      TextInputLayout trackerAddPhoneNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (trackerAddPhoneNoLabel == null) {
        break missingId;
      }

      return new TrackerAddBinding((LinearLayout) rootView, trackerAddContainer,
          trackerAddDeviceId, trackerAddDeviceIdLabel, trackerAddPhoneNo, trackerAddPhoneNoLabel);
    }
    // For example, a form without the phone label gives a message ending in
    // "id/trackerAddPhoneNoLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
