/*
 * Finds R.id.toolbar under the source view, casts it to Toolbar and stores it in the target's
 * field; unbind reverses that, and can do so only once.
 */
package ee.galrazo.app.android.application.place;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

/**
 * Binds PlaceListScreenView's toolbar and clears it again on unbind.
 */
public class PlaceListScreenView_ViewBinding implements Unbinder {
  private PlaceListScreenView target;

  @UiThread
  public PlaceListScreenView_ViewBinding(PlaceListScreenView target) {
    // The view itself is the root searched for the toolbar.
    this(target, target);
  }

  @UiThread
  public PlaceListScreenView_ViewBinding(PlaceListScreenView target, View source) {
    this.target = target;

    // Throws if no view with this id exists or if it is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceListScreenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above.
    this.target = null;

    target.toolbar = null;
  }
}
