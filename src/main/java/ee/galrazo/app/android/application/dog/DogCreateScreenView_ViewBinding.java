/*
 * Puts the toolbar and the DogCreateView, found by id under a source view, into a
 * DogCreateScreenView's fields. unbind clears both fields and may run just once.
 */
package ee.galrazo.app.android.application.dog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class DogCreateScreenView_ViewBinding implements Unbinder {
  private DogCreateScreenView target;

  @UiThread
  public DogCreateScreenView_ViewBinding(DogCreateScreenView target) {
    // The view is its own source, so the ids are searched among its children.
    this(target, target);
  }

  @UiThread
  public DogCreateScreenView_ViewBinding(DogCreateScreenView target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type fails here, and the message names the field.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.dogCreateView = Utils.findRequiredViewAsType(source, R.id.dogCreate, "field 'dogCreateView'", DogCreateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DogCreateScreenView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.dogCreateView = null;
  }
}
