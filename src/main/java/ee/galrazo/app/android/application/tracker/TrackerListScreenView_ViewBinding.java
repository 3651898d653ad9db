/*
 * Looks up the toolbar and the create button of TrackerListScreenView by id and stores them in its
 * fields. It also routes clicks on the create button to onCreateButtonClick. unbind reverses both
 * steps, and a binding can be unbound only once.
 */
package ee.galrazo.app.android.application.tracker;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;

import ee.galrazo.app.android.R;

public class TrackerListScreenView_ViewBinding implements Unbinder {
  private TrackerListScreenView target;

  private View createButtonClickView;

  @UiThread
  public TrackerListScreenView_ViewBinding(TrackerListScreenView target) {
    this(target, target);
  }

  @UiThread
  public TrackerListScreenView_ViewBinding(final TrackerListScreenView target, View source) {
    this.target = target;

    View view;
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    // The button view is kept in createButtonClickView so unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.trackerCreateButton, "field 'createButton' and method 'onCreateButtonClick'");
    target.createButton = Utils.castView(view, R.id.trackerCreateButton, "field 'createButton'", FloatingActionButton.class);
    createButtonClickView = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, so a quick
    // double tap opens the create screen once.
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
    TrackerListScreenView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.createButton = null;

    // Removing the listener stops clicks from reaching a view that has been unbound.
    createButtonClickView.setOnClickListener(null);
    createButtonClickView = null;
  }
}
