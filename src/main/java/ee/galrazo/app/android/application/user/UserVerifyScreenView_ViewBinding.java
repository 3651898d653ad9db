/*
 * Binds the toolbar and the UserVerifyView child of a UserVerifyScreenView by id, and nulls both
 * fields on unbind. unbind works only once per binding.
 */
package ee.galrazo.app.android.application.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class UserVerifyScreenView_ViewBinding implements Unbinder {
  private UserVerifyScreenView target;

  @UiThread
  public UserVerifyScreenView_ViewBinding(UserVerifyScreenView target) {
    // The view searches itself, because it holds its own inflated layout.
    this(target, target);
  }

  @UiThread
  public UserVerifyScreenView_ViewBinding(UserVerifyScreenView target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.userVerifyView = Utils.findRequiredViewAsType(source, R.id.userVerify, "field 'userVerifyView'", UserVerifyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserVerifyScreenView target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.userVerifyView = null;
  }
}
