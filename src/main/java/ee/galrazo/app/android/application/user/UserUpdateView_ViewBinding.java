/*
 * Looks up six child views of a UserUpdateView by resource id, stores them in its fields, and
 * clears them again on unbind. Binding happens once, in the constructor. unbind may run only once,
 * and after it every bound field is null.
 */
package ee.galrazo.app.android.application.user;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;

public class UserUpdateView_ViewBinding implements Unbinder {
  private UserUpdateView target;

  @UiThread
  public UserUpdateView_ViewBinding(UserUpdateView target) {
    // Uses the view itself as the root to search, because the view holds its own inflated layout.
    this(target, target);
  }

  @UiThread
  public UserUpdateView_ViewBinding(UserUpdateView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of the wrong type, and it
    // names the quoted field in the message.
    target.phoneNoView = Utils.findRequiredViewAsType(source, R.id.userUpdatePhoneNo, "field 'phoneNoView'", EditText.class);
    target.nameLabelView = Utils.findRequiredViewAsType(source, R.id.userUpdateNameLabel, "field 'nameLabelView'", TextInputLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.userUpdateName, "field 'nameView'", EditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.userUpdateEmail, "field 'emailView'", EditText.class);
    target.roleView = Utils.findRequiredViewAsType(source, R.id.userUpdateRole, "field 'roleView'", RoleView.class);
    // roleErrorView is bound as a plain View, so no type check is made.
    target.roleErrorView = Utils.findRequiredView(source, R.id.userUpdateRoleError, "field 'roleErrorView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserUpdateView target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNoView = null;
    target.nameLabelView = null;
    target.nameView = null;
    target.emailView = null;
    target.roleView = null;
    target.roleErrorView = null;
  }
}
