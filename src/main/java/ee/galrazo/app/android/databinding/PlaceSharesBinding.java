/*
 * Binds the place shares layout, a count text and its label, by attaching the views into a
 * container the caller supplies, which becomes the root. inflate inflates into parent and binds
 * parent. bind alone can bind a container that already holds these views.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class PlaceSharesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView placeSharesCount;

  @NonNull
  public final TextView placeSharesLabel;

  private PlaceSharesBinding(@NonNull View rootView, @NonNull TextView placeSharesCount,
      @NonNull TextView placeSharesLabel) {
    this.rootView = rootView;
    this.placeSharesCount = placeSharesCount;
    this.placeSharesLabel = placeSharesLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceSharesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent, so the two text views are found among parent's descendants
    // and no separate new root is kept.
    inflater.inflate(R.layout.place_shares, parent);
    return bind(parent);
  }

  @NonNull
  public static PlaceSharesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If placeSharesCount is missing, the label is never looked up and the message names the
    // count's id.
    missingId: {
      id = R.id.placeSharesCount;
      TextView placeSharesCount = ViewBindings.findChildViewById(rootView, id);
      if (placeSharesCount == null) {
        break missingId;
      }

      id = R.id.placeSharesLabel;
      TextView placeSharesLabel = ViewBindings.findChildViewById(rootView, id);
      if (placeSharesLabel == null) {
        break missingId;
      }

      return new PlaceSharesBinding(rootView, placeSharesCount, placeSharesLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
