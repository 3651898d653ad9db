/*
 * Fills the toolbar and form fields of a UserCreateScreenView by id from a source view, and clears
 * them again on unbind. A second unbind throws because the target reference is dropped first.
 */
package ee.galrazo.app.android.application.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class UserCreateScreenView_ViewBinding implements Unbinder {
  private UserCreateScreenView target;

  @UiThread
  public UserCreateScreenView_ViewBinding(UserCreateScreenView target) {
    // The target serves as its own search root.
    this(target, target);
  }

  @UiThread
  public UserCreateScreenView_ViewBinding(UserCreateScreenView target, View source) {
    this.target = target;

    // A lookup throws if the id is missing or the view has a different type, and the quoted field
    // name appears in the message.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.userCreateView = Utils.findRequiredViewAsType(source, R.id.userCreate, "field 'userCreateView'", UserCreateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCreateScreenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.userCreateView = null;
  }
}
