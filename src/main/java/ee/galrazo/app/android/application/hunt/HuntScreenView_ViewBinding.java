/*
 * Looks up the toolbar in HuntScreenView's layout when constructed and writes it into the view's
 * field. unbind later clears that field and the binding's own target reference.
 */
package ee.galrazo.app.android.application.hunt;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

/**
 * Each instance binds one view once; after unbind it holds nothing and cannot be used again.
 */
public class HuntScreenView_ViewBinding implements Unbinder {
  private HuntScreenView target;

  @UiThread
  public HuntScreenView_ViewBinding(HuntScreenView target) {
    // The view is its own lookup root.
    this(target, target);
  }

  @UiThread
  public HuntScreenView_ViewBinding(HuntScreenView target, View source) {
    this.target = target;

    // Throws if the inflated layout has no view with this id of type Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HuntScreenView target = this.target;
    // unbind may run only once. A second call throws because the target was already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target before the field is what sends a second unbind into the exception above.
    this.target = null;

    target.toolbar = null;
  }
}
