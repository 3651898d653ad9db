/*
 * Binds the TextView with the platform text1 id into LocaleViewHolder.localeView and clears it
 * again in unbind. Unbinding twice throws IllegalStateException, because the first call nulls the
 * stored target and every call checks it.
 */
package ee.galrazo.app.android.application.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LocaleScreenView$LocaleAdapter$LocaleViewHolder_ViewBinding implements Unbinder {
  private LocaleScreenView.LocaleAdapter.LocaleViewHolder target;

  @UiThread
  public LocaleScreenView$LocaleAdapter$LocaleViewHolder_ViewBinding(LocaleScreenView.LocaleAdapter.LocaleViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming localeView if the row layout has no TextView with that id.
    target.localeView = Utils.findRequiredViewAsType(source, android.R.id.text1, "field 'localeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocaleScreenView.LocaleAdapter.LocaleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.localeView = null;
  }
}
