/*
 * Binds the name text view of a team list row to its holder's nameView field and clears that field
 * on unbind. unbind is allowed once; a second call throws because the stored target has already
 * been nulled. A layout without the teamName id fails at construction with a message naming the
 * field.
 */
package ee.galrazo.app.android.application.team;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TeamListView$TeamListAdapter$TeamViewHolder_ViewBinding implements Unbinder {
  private TeamListView.TeamListAdapter.TeamViewHolder target;

  @UiThread
  public TeamListView$TeamListAdapter$TeamViewHolder_ViewBinding(
      TeamListView.TeamListAdapter.TeamViewHolder target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.teamName, "field 'nameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamListView.TeamListAdapter.TeamViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
  }
}
