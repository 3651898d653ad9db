/*
 * Looks up the six form views of a UserCreateView by id under a source view and stores them in its
 * package-private fields. unbind sets them back to null. A binding unbinds only once: it drops its
 * target reference first and throws on a second call.
 */
package ee.galrazo.app.android.application.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.widget.phone.PhoneView;

public class UserCreateView_ViewBinding implements Unbinder {
  private UserCreateView target;

  @UiThread
  public UserCreateView_ViewBinding(UserCreateView target) {
    // The target is its own search root.
    this(target, target);
  }

  @UiThread
  public UserCreateView_ViewBinding(UserCreateView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, naming the field in
    // the message. The view must be a PhoneView or a subtype of it.
    target.phoneNoView = Utils.findRequiredViewAsType(source, R.id.userCreatePhoneNo, "field 'phoneNoView'", PhoneView.class);
    target.emailLabelView = Utils.findRequiredViewAsType(source, R.id.userCreateEmailLabel, "field 'emailLabelView'", TextInputLayout.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.userCreateEmail, "field 'emailView'", EditText.class);
    target.nameLabelView = Utils.findRequiredViewAsType(source, R.id.userCreateNameLabel, "field 'nameLabelView'", TextInputLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.userCreateName, "field 'nameView'", EditText.class);
    target.userVerifyButton = Utils.findRequiredViewAsType(source, R.id.userVerifyButton, "field 'userVerifyButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCreateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the target holding no references to its views after unbinding.
    target.phoneNoView = null;
    target.emailLabelView = null;
    target.emailView = null;
    target.nameLabelView = null;
    target.nameView = null;
    target.userVerifyButton = null;
  }
}
