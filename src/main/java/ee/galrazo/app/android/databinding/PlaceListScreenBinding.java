/*
 * Binds the place list screen by inflating its views into a container the caller supplies, which
 * then serves as the root. The screen holds an app bar, the toolbar and a PlaceListView that
 * carries the list itself. inflate adds the layout to parent and hands parent to bind, which
 * requires all three children.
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
import ee.galrazo.app.android.application.place.PlaceListView;
import ee.galrazo.app.android.widget.Toolbar;

public final class PlaceListScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final PlaceListView placeList;

  @NonNull
  public final Toolbar toolbar;

  private PlaceListScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull PlaceListView placeList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.placeList = placeList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout is always attached, so parent is mandatory and null is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.place_list_screen, parent);
    // bind receives the container, not the inflated view, so getRoot returns parent, which may
    // hold other children too.
    return bind(parent);
  }

  @NonNull
  public static PlaceListScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run appBar, placeList, toolbar, and the first absent view is the only one reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.placeList;
      // If the view with this id is not a PlaceListView, the assignment throws ClassCastException
      // instead of the missing-id error.
      PlaceListView placeList = ViewBindings.findChildViewById(rootView, id);
      if (placeList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PlaceListScreenBinding(rootView, appBar, placeList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
