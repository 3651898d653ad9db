/*
 * Looks up three child views of a TeamListView by resource id and stores them in its refreshView,
 * recyclerView and addTeamButton fields, then clears those fields on unbind. The one-argument
 * constructor searches the target's own view tree, and the two-argument one searches a given
 * source view.
 */
package ee.galrazo.app.android.application.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import ee.galrazo.app.android.R;

public class TeamListView_ViewBinding implements Unbinder {
    /**
     * Set while the bindings are live; null after unbind, which is how a second unbind is
     * detected.
     */
    private TeamListView target;

    @UiThread
    public TeamListView_ViewBinding(TeamListView target) {
        // The target is also the source, so each view id is looked up inside the target's own
        // hierarchy.
        this(target, target);
    }

    @UiThread
    public TeamListView_ViewBinding(TeamListView target, View source) {
        this.target = target;

        // Throws if the id is not found or the view is not of the given class; the quoted field
        // name appears in that error.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.teamListRefresh, "field 'refreshView'", SwipeRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.teamListRecycler, "field 'recyclerView'", RecyclerView.class);
        target.addTeamButton = Utils.findRequiredViewAsType(source, R.id.teamCreateButton, "field 'addTeamButton'", FloatingActionButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamListView target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshView = null;
        target.recyclerView = null;
        target.addTeamButton = null;
    }
}
