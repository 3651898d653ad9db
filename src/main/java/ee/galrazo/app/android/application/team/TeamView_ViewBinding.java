/*
 * Finds the RecyclerView inside a TeamView and stores it in the view's recyclerView field, then
 * clears that field on unbind. The one-argument constructor searches the target's own hierarchy.
 */
package ee.galrazo.app.android.application.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TeamView_ViewBinding implements Unbinder {
    private TeamView target;

    @UiThread
    public TeamView_ViewBinding(TeamView target) {
        this(target, target);
    }

    @UiThread
    public TeamView_ViewBinding(TeamView target, View source) {
        this.target = target;

        // Throws if the teamRecycler id is missing or is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.teamRecycler, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamView target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
