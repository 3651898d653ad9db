/*
 * Binds three views of a HuntInfoView's hunt_info layout to its fields and routes delete-button
 * clicks to onDeleteButtonClick, and unbind reverses this. The delete button is looked up once and
 * serves both as the deleteButton field and as the click source kept for later listener removal.
 */
package ee.galrazo.app.android.application.hunt;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class HuntInfoView_ViewBinding implements Unbinder {
    private HuntInfoView target;

    private View view2131296652;

    @UiThread
    public HuntInfoView_ViewBinding(HuntInfoView target) {
        this(target, target);
    }

    @UiThread
    public HuntInfoView_ViewBinding(final HuntInfoView target, View source) {
        this.target = target;

        View view;
        target.codeView = Utils.findRequiredViewAsType(source, R.id.huntInfoCode, "field 'codeView'", TextView.class);
        target.createdAtView = Utils.findRequiredViewAsType(source, R.id.huntInfoCreatedAt, "field 'createdAtView'", TextView.class);
        // findRequiredView throws when the id is missing, and castView then checks the view is a
        // Button, so a wrong widget type fails here rather than on first use.
        view = Utils.findRequiredView(source, R.id.huntInfoDeleteButton, "field 'deleteButton' and method 'onDeleteButtonClick'");
        target.deleteButton = Utils.castView(view, R.id.huntInfoDeleteButton, "field 'deleteButton'", Button.class);
        view2131296652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local before nulling the field, so the field clears below still
        // reach the view while a repeated unbind throws.
        HuntInfoView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.codeView = null;
        target.createdAtView = null;
        target.deleteButton = null;

        view2131296652.setOnClickListener(null);
        view2131296652 = null;
    }
}
