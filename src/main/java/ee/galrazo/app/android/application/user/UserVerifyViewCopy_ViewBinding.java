/*
 * Binds the three widget fields of UserVerifyViewCopy (prompt text, code label and code input)
 * from its inflated layout, then clears them on unbind. Required-view lookups make a missing id or
 * a wrong widget type fail at bind time rather than later.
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

public class UserVerifyViewCopy_ViewBinding implements Unbinder {
  private UserVerifyViewCopy target;

  @UiThread
  public UserVerifyViewCopy_ViewBinding(UserVerifyViewCopy target) {
    // The target view itself is the source to search, which matches ButterKnife.bind(this) in the
    // view's constructor.
    this(target, target);
  }

  @UiThread
  public UserVerifyViewCopy_ViewBinding(UserVerifyViewCopy target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.userVerifyText, "field 'textView'", TextView.class);
    target.codeLabelView = Utils.findRequiredViewAsType(source, R.id.userVerifyCodeLabel, "field 'codeLabelView'", TextInputLayout.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.userVerifyCode, "field 'codeView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVerifyViewCopy target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.codeLabelView = null;
    target.codeView = null;
  }
}
