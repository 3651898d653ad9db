/*
 * Finds the toolbar and the UserUpdateView in the given source view and stores them in
 * UserUpdateScreenView's fields; unbind clears them and may run only once.
 */
package ee.galrazo.app.android.application.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class UserUpdateScreenView_ViewBinding implements Unbinder {
  private UserUpdateScreenView target;

  @UiThread
  public UserUpdateScreenView_ViewBinding(UserUpdateScreenView target) {
    // Uses the view itself as the source to search.
    this(target, target);
  }

  @UiThread
  public UserUpdateScreenView_ViewBinding(UserUpdateScreenView target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not of the expected type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.userUpdateView = Utils.findRequiredViewAsType(source, R.id.userUpdate, "field 'userUpdateView'", UserUpdateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserUpdateScreenView target = this.target;
    // A second call throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.userUpdateView = null;
  }
}
