/*
 * Finds the toolbar and trackerUpdate children in a source view and stores them in a
 * TrackerUpdateScreenView's fields. unbind later clears those fields and the stored target, so
 * each binding can be unbound once.
 */
package ee.galrazo.app.android.application.tracker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TrackerUpdateScreenView_ViewBinding implements Unbinder {
  private TrackerUpdateScreenView target;

  @UiThread
  public TrackerUpdateScreenView_ViewBinding(TrackerUpdateScreenView target) {
    // The screen view itself serves as the root searched for its children.
    this(target, target);
  }

  @UiThread
  public TrackerUpdateScreenView_ViewBinding(TrackerUpdateScreenView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // quoted field in the error.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.trackerUpdateView = Utils.findRequiredViewAsType(source, R.id.trackerUpdate, "field 'trackerUpdateView'", TrackerUpdateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackerUpdateScreenView target = this.target;
    // A second unbind is rejected here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.trackerUpdateView = null;
  }
}
