/*
 * Binds one entry of the shares picker list, a LinearLayout root with a phone number text and a
 * delete image button. inflate makes the row, either detached or added to a parent, and then bind
 * casts the root and looks up the two children. The root appears twice, as getRoot and as
 * placeSharesPickerListItem.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class PlaceSharesPickerListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: both refer to the row itself.
   */
  @NonNull
  public final LinearLayout placeSharesPickerListItem;

  @NonNull
  public final ImageButton placeSharesPickerListItemDeleteButton;

  @NonNull
  public final TextView placeSharesPickerListItemPhoneNo;

  private PlaceSharesPickerListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout placeSharesPickerListItem,
      @NonNull ImageButton placeSharesPickerListItemDeleteButton,
      @NonNull TextView placeSharesPickerListItemPhoneNo) {
    this.rootView = rootView;
    this.placeSharesPickerListItem = placeSharesPickerListItem;
    this.placeSharesPickerListItemDeleteButton = placeSharesPickerListItemDeleteButton;
    this.placeSharesPickerListItemPhoneNo = placeSharesPickerListItemPhoneNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceSharesPickerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceSharesPickerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the row gets parent's layout parameters without being
    // added yet. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.place_shares_picker_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceSharesPickerListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The row is the root view rather than a child, and findChildViewById searches only the
      // children of rootView, so the row is taken by cast. A root that is not a LinearLayout
      // throws ClassCastException, not the missing-id error.
      LinearLayout placeSharesPickerListItem = (LinearLayout) rootView;

      // id is set only from here on, before each lookup, so a failed lookup leaves it naming that
      // child.
      id = R.id.placeSharesPickerListItemDeleteButton;
      ImageButton placeSharesPickerListItemDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (placeSharesPickerListItemDeleteButton == null) {
        break missingId;
      }

      id = R.id.placeSharesPickerListItemPhoneNo;
      TextView placeSharesPickerListItemPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (placeSharesPickerListItemPhoneNo == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object, so rootView and
      // placeSharesPickerListItem are identical.
      return new PlaceSharesPickerListItemBinding((LinearLayout) rootView,
          placeSharesPickerListItem, placeSharesPickerListItemDeleteButton,
          placeSharesPickerListItemPhoneNo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
