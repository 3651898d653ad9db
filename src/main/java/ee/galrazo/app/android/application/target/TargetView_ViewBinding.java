/*
 * Connects a TargetView to views in its layout. The constructor looks up each required child by
 * resource id and stores it in the target's fields. It also wires the delete button's clicks to
 * onCurrentDeleteButtonClick. unbind reverses this by clearing the fields and the listener, and it
 * can run once per binding because it nulls the stored target first.
 */
package ee.galrazo.app.android.application.target;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class TargetView_ViewBinding implements Unbinder {
  private TargetView target;

  /**
   * Keeps the delete button view so unbind can remove the click listener set on it, since this
   * reference lives here and not on the target.
   */
  private View view7f0902fb;

  @UiThread
  public TargetView_ViewBinding(TargetView target) {
    // Uses the target itself as the root to search, which fits when TargetView is the parent of
    // the inflated layout.
    this(target, target);
  }

  @UiThread
  public TargetView_ViewBinding(final TargetView target, View source) {
    this.target = target;

    View view;
    target.currentSubHeaderView = Utils.findRequiredView(source, R.id.targetCurrentSubHeader, "field 'currentSubHeaderView'");
    target.currentCardView = Utils.findRequiredView(source, R.id.targetCurrentCard, "field 'currentCardView'");
    target.currentTextView = Utils.findRequiredViewAsType(source, R.id.targetCurrentText, "field 'currentTextView'", TextView.class);
    target.currentDistanceView = Utils.findRequiredViewAsType(source, R.id.targetCurrentDistance, "field 'currentDistanceView'", TextView.class);
    // Looked up as a plain View first because the same view is both cast into the field and given
    // the click listener below.
    view = Utils.findRequiredView(source, R.id.targetCurrentDeleteButton, "field 'currentDeleteButton' and method 'onCurrentDeleteButtonClick'");
    target.currentDeleteButton = Utils.castView(view, R.id.targetCurrentDeleteButton, "field 'currentDeleteButton'", ImageButton.class);
    view7f0902fb = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until it resets,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrentDeleteButtonClick();
      }
    });
    target.listView = Utils.findRequiredViewAsType(source, R.id.targetList, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TargetView target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentSubHeaderView = null;
    target.currentCardView = null;
    target.currentTextView = null;
    target.currentDistanceView = null;
    target.currentDeleteButton = null;
    target.listView = null;

    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
  }
}
