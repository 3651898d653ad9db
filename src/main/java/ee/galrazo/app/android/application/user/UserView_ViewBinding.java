/*
 * Binds UserView's name, phone number and role widgets and routes clicks on the whole view to its
 * onClick. unbind clears the three fields and removes the click listener, and a second unbind
 * throws.
 */
package ee.galrazo.app.android.application.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class UserView_ViewBinding implements Unbinder {
  private UserView target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View viewSource;

  @UiThread
  public UserView_ViewBinding(UserView target) {
    this(target, target);
  }

  @UiThread
  public UserView_ViewBinding(final UserView target, View source) {
    this.target = target;

    target.nameView = Utils.findRequiredViewAsType(source, R.id.userName, "field 'nameView'", TextView.class);
    target.phoneNoView = Utils.findRequiredViewAsType(source, R.id.userPhoneNo, "field 'phoneNoView'", TextView.class);
    target.roleView = Utils.findRequiredViewAsType(source, R.id.userRole, "field 'roleView'", ImageView.class);
    viewSource = source;
    // The debouncing listener drops taps that come in quick succession, so one rapid double tap
    // does not publish the user twice.
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.phoneNoView = null;
    target.roleView = null;

    // Removing the listener drops the anonymous listener's reference to target along with the
    // click wiring.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
