/*
 * Binds a tracker row's four child views (phone number, name, SIM validity text and pay button)
 * into a TrackerViewHolder and clears them on unbind. There is only the two-argument constructor,
 * so the caller must pass the row's root view as the search source.
 */
package ee.galrazo.app.android.application.licence;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TrackerLicencesView$TrackerAdapter$TrackerViewHolder_ViewBinding implements Unbinder {
    private TrackerLicencesView.TrackerAdapter.TrackerViewHolder target;

    @UiThread
    public TrackerLicencesView$TrackerAdapter$TrackerViewHolder_ViewBinding(TrackerLicencesView.TrackerAdapter.TrackerViewHolder target, View source) {
        this.target = target;

        target.phoneNoView = Utils.findRequiredViewAsType(source, R.id.trackerListItemPhoneNo, "field 'phoneNoView'", TextView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.trackerListItemName, "field 'nameView'", TextView.class);
        // The validity text field is bound to the id trackerListItemSimInfo, so renaming either
        // that id or the field requires changing this lookup too.
        target.validUntilView = Utils.findRequiredViewAsType(source, R.id.trackerListItemSimInfo, "field 'validUntilView'", TextView.class);
        target.payButton = Utils.findRequiredViewAsType(source, R.id.trackerListItemButton, "field 'payButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrackerLicencesView.TrackerAdapter.TrackerViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a repeated unbind throws instead of running
        // twice.
        this.target = null;

        target.phoneNoView = null;
        target.nameView = null;
        target.validUntilView = null;
        target.payButton = null;
    }
}
