/*
 * Assigns the toolbar found in SettingsScreenView's layout to the view's field when constructed,
 * and clears both that field and its own reference to the view on unbind.
 */
package ee.galrazo.app.android.application.settings;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

/**
 * One binding serves one view for one bind–unbind cycle.
 */
public class SettingsScreenView_ViewBinding implements Unbinder {
  private SettingsScreenView target;

  @UiThread
  public SettingsScreenView_ViewBinding(SettingsScreenView target) {
    // The view is its own source, because it is itself a View.
    this(target, target);
  }

  @UiThread
  public SettingsScreenView_ViewBinding(SettingsScreenView target, View source) {
    this.target = target;

    // Throws if R.id.toolbar is missing or not a Toolbar; the message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsScreenView target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field, so even a second unbind started after this line finds
    // null and throws.
    this.target = null;

    target.toolbar = null;
  }
}
