/*
 * Binds one row of the place list, a LinearLayout root holding a notes text and an update image
 * button. The same root is exposed both by getRoot and as placeListItem. inflate creates the row,
 * optionally adds it to parent, and then lets bind locate the two children.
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

public final class PlaceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout placeListItem;

  @NonNull
  public final TextView placeListItemNotes;

  @NonNull
  public final ImageButton placeListItemUpdateButton;

  private PlaceListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout placeListItem, @NonNull TextView placeListItemNotes,
      @NonNull ImageButton placeListItemUpdateButton) {
    this.rootView = rootView;
    this.placeListItem = placeListItem;
    this.placeListItemNotes = placeListItemNotes;
    this.placeListItemUpdateButton = placeListItemUpdateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout parameters only. The row is added by addView only when
    // asked to, which requires a non-null parent.
    View root = inflater.inflate(R.layout.place_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // ViewBindings lookups search the children of rootView, so the row itself is taken by cast
      // instead. It is the same object that is later stored as rootView.
      LinearLayout placeListItem = (LinearLayout) rootView;

      // From here id follows each lookup, so a break leaves it naming the missing child. The cast
      // above never sets id because it cannot report a missing view.
      id = R.id.placeListItemNotes;
      TextView placeListItemNotes = ViewBindings.findChildViewById(rootView, id);
      if (placeListItemNotes == null) {
        break missingId;
      }

      id = R.id.placeListItemUpdateButton;
      ImageButton placeListItemUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (placeListItemUpdateButton == null) {
        break missingId;
      }

      return new PlaceListItemBinding((LinearLayout) rootView, placeListItem, placeListItemNotes,
          placeListItemUpdateButton);
    }
    // Builds the exception message from the resource name of whichever child lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
