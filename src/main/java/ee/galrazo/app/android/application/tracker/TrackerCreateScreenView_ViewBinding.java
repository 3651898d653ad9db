/*
 * Binds the toolbar and the TrackerCreateView child of a TrackerCreateScreenView to its fields by
 * resource id, and clears them again on unbind.
 */
package ee.galrazo.app.android.application.tracker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TrackerCreateScreenView_ViewBinding implements Unbinder {
  private TrackerCreateScreenView target;

  @UiThread
  public TrackerCreateScreenView_ViewBinding(TrackerCreateScreenView target) {
    // The view is its own search root, so the lookups below find its inflated children.
    this(target, target);
  }

  @UiThread
  public TrackerCreateScreenView_ViewBinding(TrackerCreateScreenView target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws at bind time with the field named, so a layout that
    // drops these ids fails here.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.trackerCreateView = Utils.findRequiredViewAsType(source, R.id.trackerCreate, "field 'trackerCreateView'", TrackerCreateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackerCreateScreenView target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.trackerCreateView = null;
  }
}
