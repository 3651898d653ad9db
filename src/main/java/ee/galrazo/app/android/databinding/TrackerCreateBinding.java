/*
 * Binds the tracker_create form: a camera button and a SurfaceView for scanning, alongside
 * device-id and phone-number inputs, each paired with a TextInputLayout. inflate builds the
 * LinearLayout root without attaching it, adds it to a parent only when asked, and passes it to
 * bind. bind resolves six children by id and reuses the root as trackerCreateContainer. It either
 * returns a holder with every field set or throws an error naming the first absent view.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;

public final class TrackerCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button trackerCameraButton;

  @NonNull
  public final SurfaceView trackerCameraScanner;

  @NonNull
  public final LinearLayout trackerCreateContainer;

  @NonNull
  public final TextInputEditText trackerCreateDeviceId;

  @NonNull
  public final TextInputLayout trackerCreateDeviceIdLabel;

  @NonNull
  public final TextInputEditText trackerCreatePhoneNo;

  @NonNull
  public final TextInputLayout trackerCreatePhoneNoLabel;

  private TrackerCreateBinding(@NonNull LinearLayout rootView,
      @NonNull Button trackerCameraButton, @NonNull SurfaceView trackerCameraScanner,
      @NonNull LinearLayout trackerCreateContainer, @NonNull TextInputEditText trackerCreateDeviceId,
      @NonNull TextInputLayout trackerCreateDeviceIdLabel,
      @NonNull TextInputEditText trackerCreatePhoneNo,
      @NonNull TextInputLayout trackerCreatePhoneNoLabel) {
    this.rootView = rootView;
    this.trackerCameraButton = trackerCameraButton;
    this.trackerCameraScanner = trackerCameraScanner;
    this.trackerCreateContainer = trackerCreateContainer;
    this.trackerCreateDeviceId = trackerCreateDeviceId;
    this.trackerCreateDeviceIdLabel = trackerCreateDeviceIdLabel;
    this.trackerCreatePhoneNo = trackerCreatePhoneNo;
    this.trackerCreatePhoneNoLabel = trackerCreatePhoneNoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackerCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the form root itself. The given parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.tracker_create, parent, false);
    if (attachToParent) {
      // The form joins parent before binding, so a later missing-view error leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerCreateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // The camera button and scanner are resolved before the root cast and the text inputs. A form
    // missing both the scanner and an input field therefore reports the scanner.
    missingId: {
      id = R.id.trackerCameraButton;
      Button trackerCameraButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerCameraButton == null) {
        break missingId;
      }

      id = R.id.trackerCameraScanner;
      SurfaceView trackerCameraScanner = ViewBindings.findChildViewById(rootView, id);
      if (trackerCameraScanner == null) {
        break missingId;
      }

      // The root is taken as the container without a lookup, so trackerCreateContainer and getRoot
      // return the same object. If the root is not a LinearLayout, the cast fails here, after the
      // two camera views were found but before the inputs are checked.
      LinearLayout trackerCreateContainer = (LinearLayout) rootView;

      // Each edit field is checked before its TextInputLayout, and the device-id pair before the
      // phone pair. The error below thus always names the earliest missing view in this order.
      id = R.id.trackerCreateDeviceId;
      TextInputEditText trackerCreateDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (trackerCreateDeviceId == null) {
        break missingId;
      }

      id = R.id.trackerCreateDeviceIdLabel;
      TextInputLayout trackerCreateDeviceIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (trackerCreateDeviceIdLabel == null) {
        break missingId;
      }

      id = R.id.trackerCreatePhoneNo;
      TextInputEditText trackerCreatePhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (trackerCreatePhoneNo == null) {
        break missingId;
      }

      id = R.id.trackerCreatePhoneNoLabel;
      TextInputLayout trackerCreatePhoneNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (trackerCreatePhoneNoLabel == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as the root and once as the container, along
      // with the six found children.
      return new TrackerCreateBinding((LinearLayout) rootView, trackerCameraButton,
          trackerCameraScanner, trackerCreateContainer, trackerCreateDeviceId,
          trackerCreateDeviceIdLabel, trackerCreatePhoneNo, trackerCreatePhoneNoLabel);
    }
    // For example, a form without the phone label gives a message ending in
    // "id/trackerCreatePhoneNoLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
