/*
 * Finds the four edit widgets of a TrackerUpdateView by id in a source view, checks their types
 * and stores them in the view's fields. unbind nulls those fields and the stored target.
 */
package ee.galrazo.app.android.application.tracker;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.user.RolePickerView;

public class TrackerUpdateView_ViewBinding implements Unbinder {
  private TrackerUpdateView target;

  @UiThread
  public TrackerUpdateView_ViewBinding(TrackerUpdateView target) {
    // The view is its own root, matching ButterKnife.bind(this) after tracker_update was inflated
    // into it.
    this(target, target);
  }

  @UiThread
  public TrackerUpdateView_ViewBinding(TrackerUpdateView target, View source) {
    this.target = target;

    // A missing or mistyped id throws at bind time, and the quoted field name appears in the
    // message.
    target.nameLabelView = Utils.findRequiredViewAsType(source, R.id.trackerUpdateNameLabel, "field 'nameLabelView'", TextInputLayout.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.trackerUpdateName, "field 'nameView'", EditText.class);
    target.roleView = Utils.findRequiredViewAsType(source, R.id.trackerUpdateRole, "field 'roleView'", RolePickerView.class);
    target.notesView = Utils.findRequiredViewAsType(source, R.id.trackerUpdateNotes, "field 'notesView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackerUpdateView target = this.target;
    // Because target is cleared first, a second unbind fails here instead of touching the view
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these widgets in TrackerUpdateView would hit null fields.
    target.nameLabelView = null;
    target.nameView = null;
    target.roleView = null;
    target.notesView = null;
  }
}
