/*
 * Wraps a layout whose only view is a UserView and exposes it both as the root and as
 * homeMenuUser. inflate creates the view and passes it to bind, which checks it and casts it. No
 * child lookups are made.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.user.UserView;

public final class HomeMenuUserBinding implements ViewBinding {
  @NonNull
  private final UserView rootView;

  @NonNull
  public final UserView homeMenuUser;

  private HomeMenuUserBinding(@NonNull UserView rootView, @NonNull UserView homeMenuUser) {
    this.rootView = rootView;
    this.homeMenuUser = homeMenuUser;
  }

  @Override
  @NonNull
  public UserView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets layout parameters; addView attaches the root and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.home_menu_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuUserBinding bind(@NonNull View rootView) {
    // Null is rejected explicitly because no id lookup runs that would otherwise reach the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view; a root of any other type throws ClassCastException here.
    UserView homeMenuUser = (UserView) rootView;

    return new HomeMenuUserBinding((UserView) rootView, homeMenuUser);
  }
}
