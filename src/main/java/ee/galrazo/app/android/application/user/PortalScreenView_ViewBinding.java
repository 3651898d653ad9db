/*
 * Binds the toolbar of a PortalScreenView to its toolbarView field and clears it on unbind. The
 * lookup throws if R.id.toolbar is missing or is not a Toolbar. A second unbind throws, because
 * the target is nulled before the field is cleared.
 */
package ee.galrazo.app.android.application.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class PortalScreenView_ViewBinding implements Unbinder {
  private PortalScreenView target;

  @UiThread
  public PortalScreenView_ViewBinding(PortalScreenView target) {
    this(target, target);
  }

  @UiThread
  public PortalScreenView_ViewBinding(PortalScreenView target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PortalScreenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
  }
}
