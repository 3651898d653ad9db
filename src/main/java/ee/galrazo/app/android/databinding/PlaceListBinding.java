/*
 * Binds the place list layout, a LinearLayout root holding a search filter, a swipe-to-refresh
 * container and a recycler. inflate builds the layout, either detached or added to a parent, and
 * passes the new root to bind. bind finds the three children and fails with the name of the first
 * one that is missing.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class PlaceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView placeListFilter;

  @NonNull
  public final RecyclerView placeListRecycler;

  @NonNull
  public final SwipeRefreshLayout placeListRefresh;

  private PlaceListBinding(@NonNull LinearLayout rootView, @NonNull SearchView placeListFilter,
      @NonNull RecyclerView placeListRecycler, @NonNull SwipeRefreshLayout placeListRefresh) {
    this.rootView = rootView;
    this.placeListFilter = placeListFilter;
    this.placeListRecycler = placeListRecycler;
    this.placeListRefresh = placeListRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused here and done by hand below, so parent only provides layout
    // parameters. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.place_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The three lookups run in field order, and the first one that returns null breaks out with id
    // still set to its id.
    missingId: {
      id = R.id.placeListFilter;
      SearchView placeListFilter = ViewBindings.findChildViewById(rootView, id);
      if (placeListFilter == null) {
        break missingId;
      }

      id = R.id.placeListRecycler;
      RecyclerView placeListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (placeListRecycler == null) {
        break missingId;
      }

      id = R.id.placeListRefresh;
      SwipeRefreshLayout placeListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (placeListRefresh == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a LinearLayout fails here
      // with ClassCastException, after all three children were found.
      return new PlaceListBinding((LinearLayout) rootView, placeListFilter, placeListRecycler,
          placeListRefresh);
    }
    // Reached only through a break, and the id is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
