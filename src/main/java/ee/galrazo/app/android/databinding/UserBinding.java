/*
 * Binds the user layout's name text, phone number text and role image to fields. inflate puts the
 * layout's children into the given parent and then binds that parent, so the parent becomes the
 * root. bind fails with a NullPointerException naming the first of the three views it cannot find.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class UserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhoneNo;

  @NonNull
  public final ImageView userRole;

  private UserBinding(@NonNull final View rootView, @NonNull final TextView userName,
      @NonNull final TextView userPhoneNo, @NonNull final ImageView userRole) {
    this.rootView = rootView;
    this.userName = userName;
    this.userPhoneNo = userPhoneNo;
    this.userRole = userRole;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", since this layout is only ever
    // inflated into an existing group.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.user, parent);
    // Binds parent rather than inflate's return value, because the layout's children were added to
    // parent directly.
    return bind(parent);
  }

  @NonNull
  public static UserBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userPhoneNo;
      TextView userPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNo == null) {
        break missingId;
      }

      id = R.id.userRole;
      ImageView userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      return new UserBinding(rootView, userName, userPhoneNo, userRole);
    }
    // id is left at the failed lookup, e.g. id/userPhoneNo when the name was found but the phone
    // number was not.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
