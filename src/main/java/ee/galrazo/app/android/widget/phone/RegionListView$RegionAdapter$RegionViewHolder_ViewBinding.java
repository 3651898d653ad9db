/*
 * Binds the region list row's text view into a RegionViewHolder and clears it again on unbind. The
 * lookup throws if the row lacks a TextView with that id, and each binding may be unbound only
 * once.
 */
package ee.galrazo.app.android.widget.phone;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class RegionListView$RegionAdapter$RegionViewHolder_ViewBinding implements Unbinder {
  private RegionListView.RegionAdapter.RegionViewHolder target;

  @UiThread
  public RegionListView$RegionAdapter$RegionViewHolder_ViewBinding(
      RegionListView.RegionAdapter.RegionViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.phoneRegionListItem, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionListView.RegionAdapter.RegionViewHolder target = this.target;
    // A repeat unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
