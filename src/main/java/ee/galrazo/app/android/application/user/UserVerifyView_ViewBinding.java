/*
 * Binds the prompt text, code label and code input fields of UserVerifyView from its layout, and
 * clears them on unbind. Required-view lookups make a missing id or a wrong widget type fail when
 * binding rather than at first use.
 */
package ee.galrazo.app.android.application.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;

public class UserVerifyView_ViewBinding implements Unbinder {
  private UserVerifyView target;

  @UiThread
  public UserVerifyView_ViewBinding(UserVerifyView target) {
    // The target itself is the source to search, which is the form a view uses when it binds to
    // its own inflated content.
    this(target, target);
  }

  @UiThread
  public UserVerifyView_ViewBinding(UserVerifyView target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.userVerifyText, "field 'textView'", TextView.class);
    target.codeLabelView = Utils.findRequiredViewAsType(source, R.id.userVerifyCodeLabel, "field 'codeLabelView'", TextInputLayout.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.userVerifyCode, "field 'codeView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVerifyView target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.codeLabelView = null;
    target.codeView = null;
  }
}
