/*
 * Looks up the five text views of a tracker list row by resource id and stores them on the holder,
 * then clears them on unbind. Unbind works once per binding: the target reference is nulled first,
 * so a second call throws IllegalStateException.
 */
package ee.galrazo.app.android.application.tracker;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TrackerListView$TrackerAdapter$TrackerViewHolder_ViewBinding implements Unbinder {
  private TrackerListView.TrackerAdapter.TrackerViewHolder target;

  @UiThread
  public TrackerListView$TrackerAdapter$TrackerViewHolder_ViewBinding(
      TrackerListView.TrackerAdapter.TrackerViewHolder target, View source) {
    this.target = target;

    // The quoted field name is the description used in the error raised when the id is missing
    // from the row or the view found is not a TextView.
    target.phoneNoView = Utils.findRequiredViewAsType(source, R.id.trackerListItemPhoneNo, "field 'phoneNoView'", TextView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.trackerListItemName, "field 'nameView'", TextView.class);
    target.roleView = Utils.findRequiredViewAsType(source, R.id.trackerListItemRole, "field 'roleView'", TextView.class);
    target.notesView = Utils.findRequiredViewAsType(source, R.id.trackerListItemNotes, "field 'notesView'", TextView.class);
    target.statusTimeView = Utils.findRequiredViewAsType(source, R.id.trackerListItemStatusTime, "field 'statusTimeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackerListView.TrackerAdapter.TrackerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNoView = null;
    target.nameView = null;
    target.roleView = null;
    target.notesView = null;
    target.statusTimeView = null;
  }
}
