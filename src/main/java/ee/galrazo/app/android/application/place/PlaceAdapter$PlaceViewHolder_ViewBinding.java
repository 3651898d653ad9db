/*
 * Connects a PlaceViewHolder's notes text and update button to their views in the item layout, and
 * clears them again on unbind.
 */
package ee.galrazo.app.android.application.place;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public final class PlaceAdapter$PlaceViewHolder_ViewBinding implements Unbinder {
  private PlaceAdapter.PlaceViewHolder target;

  @UiThread
  public PlaceAdapter$PlaceViewHolder_ViewBinding(PlaceAdapter.PlaceViewHolder target, View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view has another type; the quoted field name
    // appears in that error.
    target.notesView = Utils.findRequiredViewAsType(source, R.id.placeListItemNotes, "field 'notesView'", TextView.class);
    target.updateButton = Utils.findRequiredViewAsType(source, R.id.placeListItemUpdateButton, "field 'updateButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    PlaceAdapter.PlaceViewHolder target = this.target;
    // A second unbind is refused instead of ignored, since the target reference is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notesView = null;
    target.updateButton = null;
  }
}
