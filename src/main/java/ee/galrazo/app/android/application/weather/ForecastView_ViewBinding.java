/*
 * Finds ForecastView's toolbar and forecast list in a view hierarchy through Butter Knife and
 * stores them on the view. unbind clears both fields and detaches this binding from the view.
 */
package ee.galrazo.app.android.application.weather;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.widget.Toolbar;

public class ForecastView_ViewBinding implements Unbinder {
  private ForecastView target;

  @UiThread
  public ForecastView_ViewBinding(ForecastView target) {
    // Uses the view itself as the root to search.
    this(target, target);
  }

  @UiThread
  public ForecastView_ViewBinding(ForecastView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another type, so both views must
    // exist in the source hierarchy.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.forecastList, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForecastView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarView = null;
    target.listView = null;
  }
}
