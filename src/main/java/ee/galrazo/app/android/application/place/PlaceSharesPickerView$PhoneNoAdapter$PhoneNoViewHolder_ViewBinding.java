/*
 * Binds the phone number text and delete button of one row in the picker's list to its view holder
 * fields, looked up in that row's item view; unbind clears them.
 */
package ee.galrazo.app.android.application.place;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class PlaceSharesPickerView$PhoneNoAdapter$PhoneNoViewHolder_ViewBinding implements Unbinder {
  private PlaceSharesPickerView.PhoneNoAdapter.PhoneNoViewHolder target;

  @UiThread
  public PlaceSharesPickerView$PhoneNoAdapter$PhoneNoViewHolder_ViewBinding(PlaceSharesPickerView.PhoneNoAdapter.PhoneNoViewHolder target, View source) {
    this.target = target;

    // An id missing from the row layout, or bound to a view of another type, throws during
    // construction.
    target.phoneNoView = Utils.findRequiredViewAsType(source, R.id.placeSharesPickerListItemPhoneNo, "field 'phoneNoView'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.placeSharesPickerListItemDeleteButton, "field 'deleteButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceSharesPickerView.PhoneNoAdapter.PhoneNoViewHolder target = this.target;
    // target is cleared first, so unbinding the same row twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNoView = null;
    target.deleteButton = null;
  }
}
