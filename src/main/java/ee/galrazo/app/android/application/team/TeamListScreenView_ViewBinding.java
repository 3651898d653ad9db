/*
 * Looks up R.id.toolbar under the source view, casts it to Toolbar and stores it on
 * TeamListScreenView; unbind clears it, and can do so only once.
 */
package ee.galrazo.app.android.application.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

/**
 * Binds TeamListScreenView's toolbar and clears it again on unbind.
 */
public class TeamListScreenView_ViewBinding implements Unbinder {
  private TeamListScreenView target;

  @UiThread
  public TeamListScreenView_ViewBinding(TeamListScreenView target) {
    // The view itself serves as the root searched for the toolbar.
    this(target, target);
  }

  @UiThread
  public TeamListScreenView_ViewBinding(TeamListScreenView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view found is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamListScreenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind throw.
    this.target = null;

    target.toolbar = null;
  }
}
