/*
 * Finds the toolbar and the tracker-add form by resource id inside a TrackerAddScreenView and
 * stores them in its fields. unbind sets those fields back to null.
 */
package ee.galrazo.app.android.application.tracker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TrackerAddScreenView_ViewBinding implements Unbinder {
  private TrackerAddScreenView target;

  @UiThread
  public TrackerAddScreenView_ViewBinding(TrackerAddScreenView target) {
    // The one-argument form searches the view's own children, so the target is also the source.
    this(target, target);
  }

  @UiThread
  public TrackerAddScreenView_ViewBinding(TrackerAddScreenView target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong class, makes the lookup throw with the field named in
    // the message.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.trackerAddView = Utils.findRequiredViewAsType(source, R.id.trackerAdd, "field 'trackerAddView'", TrackerAddView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackerAddScreenView target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.trackerAddView = null;
  }
}
