/*
 * Binds the user_create_screen layout to its app bar, toolbar and UserCreateView; the layout is
 * inflated directly into a parent the caller supplies. inflate fills parent and then binds parent,
 * making parent the binding's root. bind looks up the three views in order and throws a
 * NullPointerException naming the first one it cannot find.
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
import ee.galrazo.app.android.application.user.UserCreateView;
import ee.galrazo.app.android.widget.Toolbar;

public final class UserCreateScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserCreateView userCreate;

  private UserCreateScreenBinding(@NonNull final View rootView, @NonNull final AppBarLayout appBar,
      @NonNull final Toolbar toolbar, @NonNull final UserCreateView userCreate) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.userCreate = userCreate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCreateScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // A null parent fails at once with the message "parent", before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user_create_screen, parent);
    // The layout's children were added into parent, so parent is what bind must search.
    return bind(parent);
  }

  @NonNull
  public static UserCreateScreenBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userCreate;
      UserCreateView userCreate = ViewBindings.findChildViewById(rootView, id);
      if (userCreate == null) {
        break missingId;
      }

      return new UserCreateScreenBinding(rootView, appBar, toolbar, userCreate);
    }
    // id is left at the failing lookup, e.g. id/toolbar when the app bar was found but the toolbar
    // was not.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
