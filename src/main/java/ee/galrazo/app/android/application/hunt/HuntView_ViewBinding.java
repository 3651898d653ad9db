/*
 * Binds HuntView's list field to the RecyclerView found by id in a source view and clears it again
 * on unbind.
 */
package ee.galrazo.app.android.application.hunt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class HuntView_ViewBinding implements Unbinder {
  private HuntView target;

  @UiThread
  public HuntView_ViewBinding(HuntView target) {
    this(target, target);
  }

  @UiThread
  public HuntView_ViewBinding(HuntView target, View source) {
    this.target = target;

    // Throws if no view with that id exists or it is not a RecyclerView, so a broken layout fails
    // here.
    target.huntLocationListView = Utils.findRequiredViewAsType(source, R.id.huntLocationList, "field 'huntLocationListView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HuntView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.huntLocationListView = null;
  }
}
