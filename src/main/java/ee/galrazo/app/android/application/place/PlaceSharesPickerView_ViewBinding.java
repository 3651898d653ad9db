/*
 * Binds the picker's label, number field, add button and list to its fields by id, and wires the
 * add button to onCreateButtonClick. unbind sets the fields to null and removes that click
 * listener.
 */
package ee.galrazo.app.android.application.place;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;

public class PlaceSharesPickerView_ViewBinding implements Unbinder {
  private PlaceSharesPickerView target;

  /**
   * Kept so that unbind can remove the click listener set on the add button.
   */
  private View createButtonView;

  @UiThread
  public PlaceSharesPickerView_ViewBinding(PlaceSharesPickerView target) {
    // The picker inflates place_shares_picker into itself, so it is its own source.
    this(target, target);
  }

  @UiThread
  public PlaceSharesPickerView_ViewBinding(final PlaceSharesPickerView target, View source) {
    this.target = target;

    View view;
    target.phoneNoLabelView = Utils.findRequiredViewAsType(source, R.id.placeSharesPickerPhoneNoLabel, "field 'phoneNoLabelView'", TextInputLayout.class);
    target.phoneNoView = Utils.findRequiredViewAsType(source, R.id.placeSharesPickerPhoneNo, "field 'phoneNoView'", AutoCompleteTextView.class);
    // Looked up as a plain View first because it serves both the createButton field and the click
    // binding; castView then checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.placeSharesPickerCreateButton, "field 'createButton' and method 'onCreateButtonClick'");
    target.createButton = Utils.castView(view, R.id.placeSharesPickerCreateButton, "field 'createButton'", ImageButton.class);
    createButtonView = view;
    // Butter Knife's debouncing listener ignores further clicks until its re-enable runs on the
    // main thread, so a quick double tap calls onCreateButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateButtonClick();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.placeSharesPickerList, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceSharesPickerView target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNoLabelView = null;
    target.phoneNoView = null;
    target.createButton = null;
    target.listView = null;

    createButtonView.setOnClickListener(null);
    createButtonView = null;
  }
}
