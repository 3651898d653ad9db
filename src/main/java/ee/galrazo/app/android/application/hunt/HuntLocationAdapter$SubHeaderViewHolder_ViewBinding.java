/*
 * Connects the single text field of a SubHeaderViewHolder to the sub-header view in its item view,
 * and nulls it again on unbind.
 */
package ee.galrazo.app.android.application.hunt;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public final class HuntLocationAdapter$SubHeaderViewHolder_ViewBinding implements Unbinder {
  private HuntLocationAdapter.SubHeaderViewHolder target;

  @UiThread
  public HuntLocationAdapter$SubHeaderViewHolder_ViewBinding(
      HuntLocationAdapter.SubHeaderViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.listSubHeader, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    HuntLocationAdapter.SubHeaderViewHolder target = this.target;
    // The target field is cleared before the view field, so unbind works only once and any
    // repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
