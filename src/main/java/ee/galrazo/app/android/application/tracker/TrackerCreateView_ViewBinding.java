/*
 * Looks up the four form views of TrackerCreateView by id under a source view and stores them in
 * its fields. unbind clears them again, and a binding can be unbound only once.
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

public class TrackerCreateView_ViewBinding implements Unbinder {
  private TrackerCreateView target;

  @UiThread
  public TrackerCreateView_ViewBinding(TrackerCreateView target) {
    // The one-argument form searches the target's own children, which is the lookup that
    // ButterKnife.bind(this) performs for the view.
    this(target, target);
  }

  @UiThread
  public TrackerCreateView_ViewBinding(TrackerCreateView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that message.
    target.deviceIdLabelView = Utils.findRequiredViewAsType(source, R.id.trackerCreateDeviceIdLabel, "field 'deviceIdLabelView'", TextInputLayout.class);
    target.deviceIdView = Utils.findRequiredViewAsType(source, R.id.trackerCreateDeviceId, "field 'deviceIdView'", EditText.class);
    target.phoneNoLabelView = Utils.findRequiredViewAsType(source, R.id.trackerCreatePhoneNoLabel, "field 'phoneNoLabelView'", TextInputLayout.class);
    target.phoneNoView = Utils.findRequiredViewAsType(source, R.id.trackerCreatePhoneNo, "field 'phoneNoView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackerCreateView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceIdLabelView = null;
    target.deviceIdView = null;
    target.phoneNoLabelView = null;
    target.phoneNoView = null;
  }
}
