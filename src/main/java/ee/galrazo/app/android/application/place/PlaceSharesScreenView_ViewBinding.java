/*
 * Looks up the toolbar and picker children of a PlaceSharesScreenView, assigns them to its fields,
 * and clears them again on unbind. The lookup fails if either id is missing or the view has the
 * wrong type, and the error names the field.
 */
package ee.galrazo.app.android.application.place;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class PlaceSharesScreenView_ViewBinding implements Unbinder {
  private PlaceSharesScreenView target;

  @UiThread
  public PlaceSharesScreenView_ViewBinding(PlaceSharesScreenView target) {
    this(target, target);
  }

  @UiThread
  public PlaceSharesScreenView_ViewBinding(PlaceSharesScreenView target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.placeSharesPickerView = Utils.findRequiredViewAsType(source, R.id.placeSharesPicker, "field 'placeSharesPickerView'", PlaceSharesPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceSharesScreenView target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.placeSharesPickerView = null;
  }
}
