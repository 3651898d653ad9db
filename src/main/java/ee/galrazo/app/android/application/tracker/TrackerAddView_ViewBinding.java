/*
 * Finds the device id and phone number inputs, and their TextInputLayout wrappers, inside a
 * TrackerAddView by resource id. It assigns them to the view's fields, and unbind sets them back
 * to null. TrackerAddView.onDoneButtonClick reads and writes these four fields, so it relies on
 * this binding having run.
 */
package ee.galrazo.app.android.application.tracker;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;

public class TrackerAddView_ViewBinding implements Unbinder {
  private TrackerAddView target;

  @UiThread
  public TrackerAddView_ViewBinding(TrackerAddView target) {
    // Using the target as the source searches the view's own children, which exist once the layout
    // has been inflated into it.
    this(target, target);
  }

  @UiThread
  public TrackerAddView_ViewBinding(TrackerAddView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has an unexpected class, and the message
    // names the field.
    target.deviceIdLabelView = Utils.findRequiredViewAsType(source, R.id.trackerAddDeviceIdLabel, "field 'deviceIdLabelView'", TextInputLayout.class);
    target.deviceIdView = Utils.findRequiredViewAsType(source, R.id.trackerAddDeviceId, "field 'deviceIdView'", EditText.class);
    target.phoneNoLabelView = Utils.findRequiredViewAsType(source, R.id.trackerAddPhoneNoLabel, "field 'phoneNoLabelView'", TextInputLayout.class);
    target.phoneNoView = Utils.findRequiredViewAsType(source, R.id.trackerAddPhoneNo, "field 'phoneNoView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackerAddView target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceIdLabelView = null;
    target.deviceIdView = null;
    target.phoneNoLabelView = null;
    target.phoneNoView = null;
  }
}
