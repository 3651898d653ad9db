/*
 * Connects a context menu row holder to its text view. The constructor finds the view with the
 * platform text1 id inside the source view and assigns it to the holder, and unbind later clears
 * that reference.
 */
package ee.galrazo.app.android.application.map;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MapContextMenuView$ItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MapContextMenuView.ItemAdapter.ItemViewHolder target;

  @UiThread
  public MapContextMenuView$ItemAdapter$ItemViewHolder_ViewBinding(
      MapContextMenuView.ItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapContextMenuView.ItemAdapter.ItemViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so the bindings are released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
