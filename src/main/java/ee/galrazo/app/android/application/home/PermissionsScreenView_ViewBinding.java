/*
 * Wires the two buttons of a PermissionsScreenView to its click methods and later removes those
 * listeners. The constructor looks up each button in the source view, keeps it in a field and sets
 * a debouncing listener that calls the target. unbind clears the target first and then drops both
 * listeners and view references, so it can succeed only once after construction.
 */
package ee.galrazo.app.android.application.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class PermissionsScreenView_ViewBinding implements Unbinder {
    private PermissionsScreenView target;

    private View view2131296840;

    private View view2131296383;

    @UiThread
    public PermissionsScreenView_ViewBinding(PermissionsScreenView target) {
        this(target, target);
    }

    @UiThread
    public PermissionsScreenView_ViewBinding(final PermissionsScreenView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, so the layout must contain both
        // permissionsButton and changeLanguageButton.
        view = Utils.findRequiredView(source, R.id.permissionsButton, "method 'onButtonClick'");
        view2131296840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.changeLanguageButton, "method 'onLanguageButtonClick'");
        view2131296383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLanguageButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target already null and throws instead of clearing the listeners
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view2131296840.setOnClickListener(null);
        view2131296840 = null;
        view2131296383.setOnClickListener(null);
        view2131296383 = null;
    }
}
