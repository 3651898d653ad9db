/*
 * ButterKnife binding for PhoneView. The constructor looks up the three child views by id inside
 * source and assigns them to the target's fields, and unbind clears those fields again. A lookup
 * fails with an exception naming the field if the view is missing or has the wrong type.
 */
package ee.galrazo.app.android.widget.phone;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;

public class PhoneView_ViewBinding implements Unbinder {
  private PhoneView target;

  @UiThread
  public PhoneView_ViewBinding(PhoneView target) {
    // Uses the target view itself as the root of the search.
    this(target, target);
  }

  @UiThread
  public PhoneView_ViewBinding(PhoneView target, View source) {
    this.target = target;

    target.regionView = Utils.findRequiredViewAsType(source, R.id.phoneRegion, "field 'regionView'", RegionView.class);
    target.numberLabelView = Utils.findRequiredViewAsType(source, R.id.phoneNumberLabel, "field 'numberLabelView'", TextInputLayout.class);
    target.numberView = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'numberView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.regionView = null;
    target.numberLabelView = null;
    target.numberView = null;
  }
}
