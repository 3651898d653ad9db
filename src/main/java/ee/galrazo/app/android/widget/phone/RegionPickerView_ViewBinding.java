/*
 * Looks up the filter and list views by id in source and assigns them to the target's fields.
 * unbind clears both fields and may be called only once.
 */
package ee.galrazo.app.android.widget.phone;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class RegionPickerView_ViewBinding implements Unbinder {
  private RegionPickerView target;

  @UiThread
  public RegionPickerView_ViewBinding(RegionPickerView target) {
    this(target, target);
  }

  @UiThread
  public RegionPickerView_ViewBinding(RegionPickerView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.filterView = Utils.findRequiredViewAsType(source, R.id.phoneRegionPickerFilter, "field 'filterView'", SearchView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.phoneRegionPickerList, "field 'listView'", RegionListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionPickerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.filterView = null;
    target.listView = null;
  }
}
