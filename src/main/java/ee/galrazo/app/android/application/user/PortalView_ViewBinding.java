/*
 * Connects a PortalView to its layout. The constructor looks up the text view, the code label and
 * the code input by id under a source view and stores them on the target. It also attaches a
 * debounced click listener to the login button that calls the target's onLoginButtonClick. unbind
 * reverses all of this and may run only once per binding.
 */
package ee.galrazo.app.android.application.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;

public class PortalView_ViewBinding implements Unbinder {
  private PortalView target;

  private View loginButtonView;

  @UiThread
  public PortalView_ViewBinding(PortalView target) {
    // The target is used as its own search root, so the bound views must be its descendants.
    this(target, target);
  }

  @UiThread
  public PortalView_ViewBinding(final PortalView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.portalText, "field 'textView'", TextView.class);
    target.codeLabelView = Utils.findRequiredViewAsType(source, R.id.portalCodeLabel, "field 'codeLabelView'", TextInputLayout.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.portalCode, "field 'codeView'", EditText.class);
    // The button is held only by this binding, not by the target, so unbind can detach its
    // listener later.
    view = Utils.findRequiredView(source, R.id.portalLoginButton, "method 'onLoginButtonClick'");
    loginButtonView = view;
    // The debouncing listener collapses a quick burst of taps, so repeated taps do not each reach
    // onLoginButtonClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PortalView target = this.target;
    // Because the target reference is dropped before the fields are cleared, a second unbind
    // throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.codeLabelView = null;
    target.codeView = null;

    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
  }
}
