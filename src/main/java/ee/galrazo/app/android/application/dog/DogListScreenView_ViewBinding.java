/*
 * Connects a DogListScreenView to the toolbar and create button found under a source view, and
 * routes create-button clicks to the view's onCreateButtonClick through a debouncing listener. The
 * button is also kept in view7f07005b so that unbind can detach its listener later. unbind may run
 * once; after it, the target's bound fields are null.
 */
package ee.galrazo.app.android.application.dog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import ee.galrazo.app.android.R;

public class DogListScreenView_ViewBinding implements Unbinder {
  private DogListScreenView target;

  private View view7f07005b;

  @UiThread
  public DogListScreenView_ViewBinding(DogListScreenView target) {
    // Passing the target as its own source means the ids are looked up among the target's own
    // children.
    this(target, target);
  }

  @UiThread
  public DogListScreenView_ViewBinding(final DogListScreenView target, View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.dogCreateButton, "field 'createButton' and method 'onCreateButtonClick'");
    target.createButton = Utils.castView(view, R.id.dogCreateButton, "field 'createButton'", FloatingActionButton.class);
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
    DogListScreenView target = this.target;
    // The first unbind clears target, so a second call throws here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.createButton = null;

    view7f07005b.setOnClickListener(null);
    view7f07005b = null;
  }
}
