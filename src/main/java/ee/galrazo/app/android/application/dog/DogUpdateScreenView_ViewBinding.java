/*
 * Looks up the toolbar and the DogUpdateView by id under a source view and assigns them to the
 * target's bound fields. unbind clears those fields and can run only once per binding.
 */
package ee.galrazo.app.android.application.dog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class DogUpdateScreenView_ViewBinding implements Unbinder {
  private DogUpdateScreenView target;

  @UiThread
  public DogUpdateScreenView_ViewBinding(DogUpdateScreenView target) {
    // The single-argument form uses the target view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public DogUpdateScreenView_ViewBinding(DogUpdateScreenView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.dogUpdateView = Utils.findRequiredViewAsType(source, R.id.dogUpdate, "field 'dogUpdateView'", DogUpdateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DogUpdateScreenView target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.dogUpdateView = null;
  }
}
