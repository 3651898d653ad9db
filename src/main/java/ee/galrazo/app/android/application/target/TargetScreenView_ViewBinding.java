/*
 * Binds the toolbar field of a TargetScreenView and clears it again in unbind. The one-argument
 * constructor searches for the toolbar inside the target view itself.
 */
package ee.galrazo.app.android.application.target;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TargetScreenView_ViewBinding implements Unbinder {
  private TargetScreenView target;

  @UiThread
  public TargetScreenView_ViewBinding(TargetScreenView target) {
    this(target, target);
  }

  @UiThread
  public TargetScreenView_ViewBinding(TargetScreenView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the source has no view with the toolbar id or if that view
    // is not a Toolbar.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetScreenView target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbarView = null;
  }
}
