/*
 * Binds the user_update_screen layout to typed fields for its app bar, progress view, toolbar and
 * user update view. The layout is inflated straight into a parent the caller supplies. inflate
 * adds the layout's views to that parent and then runs bind on the parent itself, so the parent
 * becomes the binding's root. bind looks up each child by id and throws with the first id it
 * cannot find.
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
import ee.galrazo.app.android.application.user.UserUpdateView;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class UserUpdateScreenBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when the binding comes from inflate, this is the caller's
   * parent, not a newly inflated view.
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
  public final UserUpdateView userUpdate;

  private UserUpdateScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull ProgressView progress, @NonNull Toolbar toolbar,
      @NonNull UserUpdateView userUpdate) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progress = progress;
    this.toolbar = toolbar;
    this.userUpdate = userUpdate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserUpdateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because no overload here inflates without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this two-argument inflate attaches the inflated views to it.
    inflater.inflate(R.layout.user_update_screen, parent);
    // Binding on parent, not on the inflated result, means the four views are searched for under
    // the parent.
    return bind(parent);
  }

  @NonNull
  public static UserUpdateScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // As in the other bindings, id is set before each lookup so that a break leaves it on the
      // missing view.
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

      id = R.id.userUpdate;
      UserUpdateView userUpdate = ViewBindings.findChildViewById(rootView, id);
      if (userUpdate == null) {
        break missingId;
      }

      return new UserUpdateScreenBinding(rootView, appBar, progress, toolbar, userUpdate);
    }
    // For example, a layout without the toolbar passes the appBar and progress checks, breaks with
    // id equal to R.id.toolbar, and the userVerify lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
