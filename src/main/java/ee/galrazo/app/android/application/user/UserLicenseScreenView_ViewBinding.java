/*
 * Looks up a UserLicenseScreenView's toolbar by id under a source view and stores it, and unbind
 * clears it. A second unbind throws because the target reference is dropped first.
 */
package ee.galrazo.app.android.application.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class UserLicenseScreenView_ViewBinding implements Unbinder {
  private UserLicenseScreenView target;

  @UiThread
  public UserLicenseScreenView_ViewBinding(UserLicenseScreenView target) {
    // The target is its own search root.
    this(target, target);
  }

  @UiThread
  public UserLicenseScreenView_ViewBinding(UserLicenseScreenView target, View source) {
    this.target = target;

    // Throws if the toolbar id is missing or names a view that is not a Toolbar.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserLicenseScreenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
  }
}
