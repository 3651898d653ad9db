/*
 * Binds one list-item layout for hunt locations: a distance text, a path image button and a
 * user-name text under a root LinearLayout, which is also returned as huntLocationListItem. The
 * three-argument inflate with attachToParent false gives the item layout params from a parent
 * without adding it there. bind also works on any view already inflated from this layout. In
 * either path bind casts the root, looks up the three children in order and throws naming the
 * first missing ID.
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

public final class HuntLocationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout huntLocationListItem;

  @NonNull
  public final TextView huntLocationListItemDistanceTo;

  @NonNull
  public final ImageButton huntLocationListItemPathButton;

  @NonNull
  public final TextView huntLocationListItemUserName;

  private HuntLocationListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout huntLocationListItem,
      @NonNull TextView huntLocationListItemDistanceTo,
      @NonNull ImageButton huntLocationListItemPathButton,
      @NonNull TextView huntLocationListItemUserName) {
    this.rootView = rootView;
    this.huntLocationListItem = huntLocationListItem;
    this.huntLocationListItemDistanceTo = huntLocationListItemDistanceTo;
    this.huntLocationListItemPathButton = huntLocationListItemPathButton;
    this.huntLocationListItemUserName = huntLocationListItemUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuntLocationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuntLocationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the item view itself; when attachToParent is
    // true it is added to parent afterward, which throws if parent is null.
    View root = inflater.inflate(R.layout.hunt_location_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuntLocationListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is used as huntLocationListItem; a root that is not a LinearLayout fails this
      // cast before any lookup runs.
      LinearLayout huntLocationListItem = (LinearLayout) rootView;

      id = R.id.huntLocationListItemDistanceTo;
      TextView huntLocationListItemDistanceTo = ViewBindings.findChildViewById(rootView, id);
      if (huntLocationListItemDistanceTo == null) {
        break missingId;
      }

      id = R.id.huntLocationListItemPathButton;
      ImageButton huntLocationListItemPathButton = ViewBindings.findChildViewById(rootView, id);
      if (huntLocationListItemPathButton == null) {
        break missingId;
      }

      id = R.id.huntLocationListItemUserName;
      TextView huntLocationListItemUserName = ViewBindings.findChildViewById(rootView, id);
      if (huntLocationListItemUserName == null) {
        break missingId;
      }

      // rootView and huntLocationListItem are the same object, so getRoot and the field can be
      // used interchangeably.
      return new HuntLocationListItemBinding((LinearLayout) rootView, huntLocationListItem,
          huntLocationListItemDistanceTo, huntLocationListItemPathButton,
          huntLocationListItemUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
