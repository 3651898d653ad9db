/*
 * Binds the place shares screen, an app bar, the toolbar and a PlaceSharesPickerView, inflated
 * into a container the caller supplies, which becomes the root. inflate adds the layout to parent
 * and binds parent. bind requires all three children and names the first missing one in its
 * exception.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.place.PlaceSharesPickerView;
import ee.galrazo.app.android.widget.Toolbar;

public final class PlaceSharesScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final PlaceSharesPickerView placeSharesPicker;

  @NonNull
  public final Toolbar toolbar;

  private PlaceSharesScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull PlaceSharesPickerView placeSharesPicker, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.placeSharesPicker = placeSharesPicker;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceSharesScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is only ever attached to parent, so null is refused before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.place_shares_screen, parent);
    // Because parent is bound rather than a new view, getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static PlaceSharesScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The appBar and toolbar ids also appear in the permissions and place list screens. The lookup
    // is limited to the views below rootView, so only this container's views are matched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.placeSharesPicker;
      // A view with this id but of another class fails at the assignment with ClassCastException.
      PlaceSharesPickerView placeSharesPicker = ViewBindings.findChildViewById(rootView, id);
      if (placeSharesPicker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PlaceSharesScreenBinding(rootView, appBar, placeSharesPicker, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
