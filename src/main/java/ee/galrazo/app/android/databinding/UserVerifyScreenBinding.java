/*
 * Binds the user_verify_screen layout to its app bar, progress view, toolbar and user verify view.
 * inflate puts the layout's views directly into a required parent and then binds against that
 * parent, so getRoot returns the caller's own view group. bind checks the four ids in order and
 * throws on the first one it cannot find beneath the root.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.user.UserVerifyView;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class UserVerifyScreenBinding implements ViewBinding {
  /**
   * When built through inflate, this is the parent that was passed in, because bind is called on
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserVerifyView userVerify;

  private UserVerifyScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull ProgressView progress, @NonNull Toolbar toolbar,
      @NonNull UserVerifyView userVerify) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progress = progress;
    this.toolbar = toolbar;
    this.userVerify = userVerify;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVerifyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nowhere to inflate into, and this class offers no parentless
    // overload.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes this two-argument inflate attach the new views to parent.
    inflater.inflate(R.layout.user_verify_screen, parent);
    // The lookups search under parent, which now holds the inflated views.
    return bind(parent);
  }

  @NonNull
  public static UserVerifyScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the view that
      // failed.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userVerify;
      UserVerifyView userVerify = ViewBindings.findChildViewById(rootView, id);
      if (userVerify == null) {
        break missingId;
      }

      return new UserVerifyScreenBinding(rootView, appBar, progress, toolbar, userVerify);
    }
    // For example, if userVerify is absent, all three earlier lookups succeed, id equals
    // R.id.userVerify at the break, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
