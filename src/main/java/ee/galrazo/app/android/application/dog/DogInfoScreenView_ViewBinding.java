/*
 * Finds the toolbar and the DogInfoView inside a DogInfoScreenView's source view and assigns them
 * to its fields. unbind sets both back to null and may be called only once; a repeat throws
 * IllegalStateException.
 */
package ee.galrazo.app.android.application.dog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class DogInfoScreenView_ViewBinding implements Unbinder {
  private DogInfoScreenView target;

  @UiThread
  public DogInfoScreenView_ViewBinding(DogInfoScreenView target) {
    this(target, target);
  }

  @UiThread
  public DogInfoScreenView_ViewBinding(DogInfoScreenView target, View source) {
    this.target = target;

    // Throws if R.id.toolbar is missing or is not a Toolbar.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.dogInfoView = Utils.findRequiredViewAsType(source, R.id.dogInfo, "field 'dogInfoView'", DogInfoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DogInfoScreenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.dogInfoView = null;
  }
}
