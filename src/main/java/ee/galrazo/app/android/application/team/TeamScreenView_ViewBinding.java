/*
 * Looks up the toolbar and the TeamView inside a TeamScreenView and stores them in its fields,
 * then clears both on unbind. The one-argument constructor searches the target itself; the other
 * searches a given source view.
 */
package ee.galrazo.app.android.application.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TeamScreenView_ViewBinding implements Unbinder {
    private TeamScreenView target;

    @UiThread
    public TeamScreenView_ViewBinding(TeamScreenView target) {
        this(target, target);
    }

    @UiThread
    public TeamScreenView_ViewBinding(TeamScreenView target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Throws if no TeamView with this id exists under the source.
        target.teamView = Utils.findRequiredViewAsType(source, R.id.placeUpdate, "field 'teamView'", TeamView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamScreenView target = this.target;
        // Unbinding a second time throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.teamView = null;
    }
}
