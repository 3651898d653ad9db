/*
 * Connects UserLicenseView to its layout. The constructor finds the three TextViews and the two
 * buttons, stores the text views in the target's fields and wires each button's click to the
 * matching target method. unbind reverses this by clearing the fields and listeners, and it may
 * run only once.
 */
package ee.galrazo.app.android.application.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class UserLicenseView_ViewBinding implements Unbinder {
  private UserLicenseView target;

  /**
   * Holds the pay button so unbind can remove its listener; view7f0903a8 does the same for the
   * code button.
   */
  private View view7f0903ab;

  private View view7f0903a8;

  @UiThread
  public UserLicenseView_ViewBinding(UserLicenseView target) {
    this(target, target);
  }

  @UiThread
  public UserLicenseView_ViewBinding(final UserLicenseView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field or method, when the id is missing or the view
    // has the wrong type.
    target.phoneNumberView = Utils.findRequiredViewAsType(source, R.id.userLicensePhoneNumberText, "field 'phoneNumberView'", TextView.class);
    target.validView = Utils.findRequiredViewAsType(source, R.id.userLicenseValidText, "field 'validView'", TextView.class);
    target.invalidView = Utils.findRequiredViewAsType(source, R.id.userLicenseInvalidText, "field 'invalidView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.userLicensePayButton, "method 'onPayButtonClick'");
    view7f0903ab = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.userLicenseCodeButton, "method 'onCodeButtonClick'");
    view7f0903a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCodeButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLicenseView target = this.target;
    // A second unbind throws instead of doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberView = null;
    target.validView = null;
    target.invalidView = null;

    view7f0903ab.setOnClickListener(null);
    view7f0903ab = null;
    view7f0903a8.setOnClickListener(null);
    view7f0903a8 = null;
  }
}
