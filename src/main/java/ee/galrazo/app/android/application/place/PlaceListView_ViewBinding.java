/*
 * Binds the three child views of a PlaceListView (search field, refresh layout and recycler) to
 * its fields by id; unbind sets them back to null.
 */
package ee.galrazo.app.android.application.place;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class PlaceListView_ViewBinding implements Unbinder {
  private PlaceListView target;

  @UiThread
  public PlaceListView_ViewBinding(PlaceListView target) {
    // The view is its own source, because the place_list layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public PlaceListView_ViewBinding(PlaceListView target, View source) {
    this.target = target;

    // An id that is missing, or that belongs to a view of another type, throws with the field
    // named in the message.
    target.filterView = Utils.findRequiredViewAsType(source, R.id.placeListFilter, "field 'filterView'", SearchView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.placeListRefresh, "field 'refreshView'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.placeListRecycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceListView target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterView = null;
    target.refreshView = null;
    target.recyclerView = null;
  }
}
