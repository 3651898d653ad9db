/*
 * Finds a DogScreenView's toolbar and DogView under a source view and stores them in the target's
 * fields, throwing if either id is missing or has the wrong type. unbind nulls both fields once; a
 * second call throws IllegalStateException.
 */
package ee.galrazo.app.android.application.dog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class DogScreenView_ViewBinding implements Unbinder {
  private DogScreenView target;

  @UiThread
  public DogScreenView_ViewBinding(DogScreenView target) {
    // With one argument, the target is also the view the ids are searched under.
    this(target, target);
  }

  @UiThread
  public DogScreenView_ViewBinding(DogScreenView target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.dogView = Utils.findRequiredViewAsType(source, R.id.dog, "field 'dogView'", DogView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DogScreenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.dogView = null;
  }
}
