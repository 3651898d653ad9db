/*
 * Binds and clears the toolbar field of GeoFenceListScreenView. The constructor looks up
 * R.id.toolbar under the source view and fails if it is missing or not a Toolbar. unbind sets the
 * field back to null.
 */
package ee.galrazo.app.android.application.geofence;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class GeoFenceListScreenView_ViewBinding implements Unbinder {
  private GeoFenceListScreenView target;

  @UiThread
  public GeoFenceListScreenView_ViewBinding(GeoFenceListScreenView target) {
    // The view itself is used as the root of the lookup.
    this(target, target);
  }

  @UiThread
  public GeoFenceListScreenView_ViewBinding(GeoFenceListScreenView target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeoFenceListScreenView target = this.target;
    // unbind works only once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
  }
}
