/*
 * Looks up the three child views of a CompassView by id and stores them in its fields; unbind sets
 * those fields back to null.
 */
package ee.galrazo.app.android.application.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class CompassView_ViewBinding implements Unbinder {
  private CompassView target;

  @UiThread
  public CompassView_ViewBinding(CompassView target) {
    // Uses the view itself as the search root, so the compass layout must already be inflated into
    // it.
    this(target, target);
  }

  @UiThread
  public CompassView_ViewBinding(CompassView target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails here instead of
    // leaving the field null.
    target.compassImage = Utils.findRequiredViewAsType(source, R.id.imageViewCompass, "field 'compassImage'", CustomCompassView.class);
    target.destinationImage = Utils.findRequiredViewAsType(source, R.id.imageViewDestinationArrow, "field 'destinationImage'", CustomCompassView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tvHeading, "field 'tvHeading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompassView target = this.target;
    // A second unbind throws, because the first one set the stored target to null to mark the
    // bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compassImage = null;
    target.destinationImage = null;
    target.tvHeading = null;
  }
}
