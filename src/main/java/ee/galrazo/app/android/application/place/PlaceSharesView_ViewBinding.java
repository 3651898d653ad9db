/*
 * Binds the count TextView of a PlaceSharesView and makes the whole view clickable, forwarding
 * debounced clicks to its onClick. unbind clears the field and removes the click listener, so the
 * view stops calling back into the target.
 */
package ee.galrazo.app.android.application.place;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class PlaceSharesView_ViewBinding implements Unbinder {
  private PlaceSharesView target;

  private View viewSource;

  @UiThread
  public PlaceSharesView_ViewBinding(PlaceSharesView target) {
    this(target, target);
  }

  @UiThread
  public PlaceSharesView_ViewBinding(final PlaceSharesView target, View source) {
    this.target = target;

    View view;
    target.countView = Utils.findRequiredViewAsType(source, R.id.placeSharesCount, "field 'countView'", TextView.class);
    // The click target is the root passed as source, not a child, so viewSource is kept to remove
    // the listener later.
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceSharesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countView = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
