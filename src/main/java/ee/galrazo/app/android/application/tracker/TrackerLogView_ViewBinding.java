/*
 * Butter Knife binding that finds the toolbar and the list view by id in a source view, writes
 * them into the TrackerLogView fields, and nulls them again on unbind().
 */
package ee.galrazo.app.android.application.tracker;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TrackerLogView_ViewBinding implements Unbinder {
  private TrackerLogView target;

  @UiThread
  public TrackerLogView_ViewBinding(TrackerLogView target) {
    // Uses the target itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public TrackerLogView_ViewBinding(TrackerLogView target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view is of another type, naming the
    // field description in the error.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.trackerLogList, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackerLogView target = this.target;
    // A second unbind() throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.listView = null;
  }
}
