/*
 * Finds the coordinates label and the action recycler inside the context menu view by id and
 * assigns them to its fields, using the required-view lookup so that a missing or wrongly typed
 * view fails at bind time. unbind nulls both fields and may run only once.
 */
package ee.galrazo.app.android.application.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class MapContextMenuView_ViewBinding implements Unbinder {
  private MapContextMenuView target;

  @UiThread
  public MapContextMenuView_ViewBinding(MapContextMenuView target) {
    // The view itself is the source, so the ids are searched among its own children.
    this(target, target);
  }

  @UiThread
  public MapContextMenuView_ViewBinding(MapContextMenuView target, View source) {
    this.target = target;

    target.latLngView = Utils.findRequiredViewAsType(source, R.id.mapContextMenuLatLng, "field 'latLngView'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.mapContextMenuRecycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapContextMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.latLngView = null;
    target.recyclerView = null;
  }
}
