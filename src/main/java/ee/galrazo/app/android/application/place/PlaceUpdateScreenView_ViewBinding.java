/*
 * Looks up the toolbar and the editor among a PlaceUpdateScreenView's children by id, assigns them
 * to its fields, and clears those fields on unbind.
 */
package ee.galrazo.app.android.application.place;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class PlaceUpdateScreenView_ViewBinding implements Unbinder {
  private PlaceUpdateScreenView target;

  @UiThread
  public PlaceUpdateScreenView_ViewBinding(PlaceUpdateScreenView target) {
    // Uses the view itself as the root for the lookups.
    this(target, target);
  }

  @UiThread
  public PlaceUpdateScreenView_ViewBinding(PlaceUpdateScreenView target, View source) {
    this.target = target;

    // Throws with the field name in the message if the id is absent or the view has another type.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.placeUpdateView = Utils.findRequiredViewAsType(source, R.id.placeUpdate, "field 'placeUpdateView'", PlaceUpdateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceUpdateScreenView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.placeUpdateView = null;
  }
}
