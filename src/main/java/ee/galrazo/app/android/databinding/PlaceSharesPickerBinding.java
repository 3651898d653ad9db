/*
 * Binds the place shares picker: a phone-number entry with autocomplete, its TextInputLayout, a
 * create button and a recycler of entries. All of these are attached into a container the caller
 * supplies, which serves as the root. inflate adds the layout to parent and binds it. bind checks
 * that all four children exist and reports the first missing one by resource name.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;

public final class PlaceSharesPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton placeSharesPickerCreateButton;

  @NonNull
  public final RecyclerView placeSharesPickerList;

  @NonNull
  public final AutoCompleteTextView placeSharesPickerPhoneNo;

  @NonNull
  public final TextInputLayout placeSharesPickerPhoneNoLabel;

  private PlaceSharesPickerBinding(@NonNull View rootView,
      @NonNull ImageButton placeSharesPickerCreateButton,
      @NonNull RecyclerView placeSharesPickerList,
      @NonNull AutoCompleteTextView placeSharesPickerPhoneNo,
      @NonNull TextInputLayout placeSharesPickerPhoneNoLabel) {
    this.rootView = rootView;
    this.placeSharesPickerCreateButton = placeSharesPickerCreateButton;
    this.placeSharesPickerList = placeSharesPickerList;
    this.placeSharesPickerPhoneNo = placeSharesPickerPhoneNo;
    this.placeSharesPickerPhoneNoLabel = placeSharesPickerPhoneNoLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceSharesPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // No detached form exists for this layout, so a null parent stops here.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views go into parent, which is then both the search root and the binding root.
    inflater.inflate(R.layout.place_shares_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static PlaceSharesPickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is create button, list, phone number, label. id always holds the last attempted
    // lookup, so the throw below reports the first missing view.
    missingId: {
      id = R.id.placeSharesPickerCreateButton;
      ImageButton placeSharesPickerCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (placeSharesPickerCreateButton == null) {
        break missingId;
      }

      id = R.id.placeSharesPickerList;
      RecyclerView placeSharesPickerList = ViewBindings.findChildViewById(rootView, id);
      if (placeSharesPickerList == null) {
        break missingId;
      }

      id = R.id.placeSharesPickerPhoneNo;
      AutoCompleteTextView placeSharesPickerPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (placeSharesPickerPhoneNo == null) {
        break missingId;
      }

      id = R.id.placeSharesPickerPhoneNoLabel;
      // The TextInputLayout and the AutoCompleteTextView have separate ids and are checked
      // separately, so a layout that keeps only one of them still fails.
      TextInputLayout placeSharesPickerPhoneNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeSharesPickerPhoneNoLabel == null) {
        break missingId;
      }

      return new PlaceSharesPickerBinding(rootView, placeSharesPickerCreateButton,
          placeSharesPickerList, placeSharesPickerPhoneNo, placeSharesPickerPhoneNoLabel);
    }
    // Builds the message from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
