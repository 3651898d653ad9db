/*
 * Binds the four row widgets of a geofence list item into its view holder. These are the name,
 * diameter and tracker text views plus the delete image. Each one is required under its id with
 * the stated type. unbind clears the target first and then nulls all four fields.
 */
package ee.galrazo.app.android.application.geofence;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class GeoFenceListView$GeoFenceListAdapter$GeoFenceListViewHolder_ViewBinding implements Unbinder {
  private GeoFenceListView.GeoFenceListAdapter.GeoFenceListViewHolder target;

  @UiThread
  public GeoFenceListView$GeoFenceListAdapter$GeoFenceListViewHolder_ViewBinding(
      GeoFenceListView.GeoFenceListAdapter.GeoFenceListViewHolder target, View source) {
    this.target = target;

    target.geoFenceName = Utils.findRequiredViewAsType(source, R.id.geoFenceListItemName, "field 'geoFenceName'", TextView.class);
    target.geoFenceDiameter = Utils.findRequiredViewAsType(source, R.id.geoFenceListItemDiameter, "field 'geoFenceDiameter'", TextView.class);
    target.attachedTo = Utils.findRequiredViewAsType(source, R.id.geoFenceListItemAttachedTo, "field 'attachedTo'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.geoFenceDeleteButton, "field 'deleteButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeoFenceListView.GeoFenceListAdapter.GeoFenceListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind hits the check above and
    // throws.
    this.target = null;

    target.geoFenceName = null;
    target.geoFenceDiameter = null;
    target.attachedTo = null;
    target.deleteButton = null;
  }
}
