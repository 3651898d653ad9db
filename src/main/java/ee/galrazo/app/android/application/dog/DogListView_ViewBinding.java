/*
 * Binds a DogListView's toolbar from the source view and wires the create button's clicks to
 * onCreateButtonClick through a debouncing listener. The button is kept only in view7f07005b, not
 * in a field of the target. unbind clears the toolbar and removes the click listener, and it
 * throws if the bindings are already cleared.
 */
package ee.galrazo.app.android.application.dog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class DogListView_ViewBinding implements Unbinder {
  private DogListView target;

  private View view7f07005b;

  @UiThread
  public DogListView_ViewBinding(DogListView target) {
    this(target, target);
  }

  @UiThread
  public DogListView_ViewBinding(final DogListView target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    View view;
    // findRequiredView throws if dogCreateButton is not under the source, so the bound layout must
    // contain that button.
    view = Utils.findRequiredView(source, R.id.dogCreateButton, "method 'onCreateButtonClick'");
    view7f07005b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DogListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;

    view7f07005b.setOnClickListener(null);
    view7f07005b = null;
  }
}
