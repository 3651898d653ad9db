/*
 * Binds one item of a place type list, a FrameLayout root holding a single image. inflate creates
 * the item, optionally adds it to parent, and then bind looks up the image. bind fails with the
 * image's resource name if the image is absent.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class PlaceTypeListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView placeTypeListItemImage;

  private PlaceTypeListItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView placeTypeListItemImage) {
    this.rootView = rootView;
    this.placeTypeListItemImage = placeTypeListItemImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceTypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceTypeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated without attaching, so parent only lends layout parameters.
    // attachToParent true adds the item afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.place_type_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceTypeListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // There is only one required child, so the only id ever reported is the image's.
    missingId: {
      id = R.id.placeTypeListItemImage;
      ImageView placeTypeListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (placeTypeListItemImage == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root that is not a FrameLayout throws
      // ClassCastException even though the image was found.
      return new PlaceTypeListItemBinding((FrameLayout) rootView, placeTypeListItemImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
