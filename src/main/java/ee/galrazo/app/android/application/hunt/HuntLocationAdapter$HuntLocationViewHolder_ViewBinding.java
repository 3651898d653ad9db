/*
 * Connects the three view fields of a HuntLocationViewHolder to views in an inflated list-item
 * view, and clears them again on unbind. The constructor finds each view by id and casts it to the
 * expected widget type. The lookup fails if a view is missing or has another type.
 */
package ee.galrazo.app.android.application.hunt;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public final class HuntLocationAdapter$HuntLocationViewHolder_ViewBinding implements Unbinder {
  private HuntLocationAdapter.HuntLocationViewHolder target;

  @UiThread
  public HuntLocationAdapter$HuntLocationViewHolder_ViewBinding(
      HuntLocationAdapter.HuntLocationViewHolder target, View source) {
    this.target = target;

    target.userNameView = Utils.findRequiredViewAsType(source, R.id.huntLocationListItemUserName, "field 'userNameView'", TextView.class);
    target.distanceToView = Utils.findRequiredViewAsType(source, R.id.huntLocationListItemDistanceTo, "field 'distanceToView'", TextView.class);
    target.pathButton = Utils.findRequiredViewAsType(source, R.id.huntLocationListItemPathButton, "field 'pathButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    HuntLocationAdapter.HuntLocationViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameView = null;
    target.distanceToView = null;
    target.pathButton = null;
  }
}
