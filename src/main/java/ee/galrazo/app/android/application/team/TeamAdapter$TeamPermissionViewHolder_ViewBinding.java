/*
 * Fills the three widget fields of a TeamPermissionViewHolder from a row view and clears them
 * again on unbind. Every lookup is required, so a layout missing one of these ids fails at
 * construction with a message naming the field. The holder's widgets are null after unbind, so
 * nothing may touch them afterwards.
 */
package ee.galrazo.app.android.application.team;

import android.view.View;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TeamAdapter$TeamPermissionViewHolder_ViewBinding implements Unbinder {
  private TeamAdapter.TeamPermissionViewHolder target;

  @UiThread
  public TeamAdapter$TeamPermissionViewHolder_ViewBinding(TeamAdapter.TeamPermissionViewHolder target,
      View source) {
    this.target = target;

    target.numberView = Utils.findRequiredViewAsType(source, R.id.teamPermissionNumber, "field 'numberView'", TextView.class);
    target.spinner = Utils.findRequiredViewAsType(source, R.id.edit_team_permission, "field 'spinner'", Spinner.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_team_member_button, "field 'deleteButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamAdapter.TeamPermissionViewHolder target = this.target;
    // Guards against a second unbind: target is nulled on the first call, so repeating it throws
    // instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberView = null;
    target.spinner = null;
    target.deleteButton = null;
  }
}
