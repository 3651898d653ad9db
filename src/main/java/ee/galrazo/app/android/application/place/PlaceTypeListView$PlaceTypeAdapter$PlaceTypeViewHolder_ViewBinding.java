/*
 * Assigns the image view of a place-type grid cell to its view holder and sets the field back to
 * null on unbind. The lookup fails with the field name if the id is missing or the view is not an
 * ImageView.
 */
package ee.galrazo.app.android.application.place;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public final class PlaceTypeListView$PlaceTypeAdapter$PlaceTypeViewHolder_ViewBinding implements Unbinder {
  private PlaceTypeListView.PlaceTypeAdapter.PlaceTypeViewHolder target;

  @UiThread
  public PlaceTypeListView$PlaceTypeAdapter$PlaceTypeViewHolder_ViewBinding(
      PlaceTypeListView.PlaceTypeAdapter.PlaceTypeViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.placeTypeListItemImage, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PlaceTypeListView.PlaceTypeAdapter.PlaceTypeViewHolder target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
