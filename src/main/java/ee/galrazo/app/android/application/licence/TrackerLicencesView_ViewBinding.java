/*
 * Finds the RecyclerView with id trackerLicenceRecycler inside a TrackerLicencesView, stores it in
 * trackerLicenceListView, and clears it on unbind; the one-argument constructor searches the view
 * itself.
 */
package ee.galrazo.app.android.application.licence;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TrackerLicencesView_ViewBinding implements Unbinder {
    private TrackerLicencesView target;

    @UiThread
    public TrackerLicencesView_ViewBinding(TrackerLicencesView target) {
        this(target, target);
    }

    @UiThread
    public TrackerLicencesView_ViewBinding(TrackerLicencesView target, View source) {
        this.target = target;

        // The lookup requires the id to exist and hold a RecyclerView, which the view's
        // constructor uses right after binding to set its layout manager and adapter.
        target.trackerLicenceListView = Utils.findRequiredViewAsType(source, R.id.trackerLicenceRecycler, "field 'trackerLicenceListView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrackerLicencesView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.trackerLicenceListView = null;
    }
}
