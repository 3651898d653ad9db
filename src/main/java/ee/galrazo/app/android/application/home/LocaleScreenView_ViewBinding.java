/*
 * Binds a LocaleScreenView's toolbar and list fields to views looked up by id in a source view,
 * and clears them again on unbind. The lookups fail if an id is missing or has the wrong type, so
 * the layout must already be inflated, and unbind works only once.
 */
package ee.galrazo.app.android.application.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class LocaleScreenView_ViewBinding implements Unbinder {
  private LocaleScreenView target;

  @UiThread
  public LocaleScreenView_ViewBinding(LocaleScreenView target) {
    // The single-argument form searches the target itself for the views.
    this(target, target);
  }

  @UiThread
  public LocaleScreenView_ViewBinding(LocaleScreenView target,
      View source) {
    this.target = target;

    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.locale, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocaleScreenView target = this.target;
    // A second unbind finds the target already cleared and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.recyclerView = null;
  }
}
