/*
 * Butter Knife binding that finds the toolbar and the embedded TrackerView by id in a source view,
 * assigns them to the TrackerScreenView fields, and nulls them on unbind().
 */
package ee.galrazo.app.android.application.tracker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TrackerScreenView_ViewBinding implements Unbinder {
  private TrackerScreenView target;

  @UiThread
  public TrackerScreenView_ViewBinding(TrackerScreenView target) {
    this(target, target);
  }

  @UiThread
  public TrackerScreenView_ViewBinding(TrackerScreenView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.trackerView = Utils.findRequiredViewAsType(source, R.id.tracker, "field 'trackerView'", TrackerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackerScreenView target = this.target;
    // Clearing target first makes a repeated unbind() throw rather than nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.trackerView = null;
  }
}
