/*
 * Binds the user_create layout to typed fields: a LinearLayout form with name and email inputs and
 * their labels, a PhoneView, an explanatory text and a verify button. The inflate overloads create
 * the tree, optionally attach it to a parent, and pass it to bind. bind casts the root to the
 * container, finds the other seven views by id in a fixed order, and builds the binding only if
 * all exist. A missing view ends bind with a NullPointerException naming it, so callers can rely
 * on every field being non-null.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.widget.phone.PhoneView;

public final class UserCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout userCreateContainer;

  @NonNull
  public final TextInputEditText userCreateEmail;

  @NonNull
  public final TextInputLayout userCreateEmailLabel;

  @NonNull
  public final TextInputEditText userCreateName;

  @NonNull
  public final TextInputLayout userCreateNameLabel;

  @NonNull
  public final PhoneView userCreatePhoneNo;

  @NonNull
  public final TextView userCreateText;

  @NonNull
  public final Button userVerifyButton;

  private UserCreateBinding(@NonNull final LinearLayout rootView,
      @NonNull final LinearLayout userCreateContainer,
      @NonNull final TextInputEditText userCreateEmail,
      @NonNull final TextInputLayout userCreateEmailLabel,
      @NonNull final TextInputEditText userCreateName,
      @NonNull final TextInputLayout userCreateNameLabel,
      @NonNull final PhoneView userCreatePhoneNo, @NonNull final TextView userCreateText,
      @NonNull final Button userVerifyButton) {
    this.rootView = rootView;
    this.userCreateContainer = userCreateContainer;
    this.userCreateEmail = userCreateEmail;
    this.userCreateEmailLabel = userCreateEmailLabel;
    this.userCreateName = userCreateName;
    this.userCreateNameLabel = userCreateNameLabel;
    this.userCreatePhoneNo = userCreatePhoneNo;
    this.userCreateText = userCreateText;
    this.userVerifyButton = userVerifyButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCreateBinding inflate(@NonNull final LayoutInflater inflater) {
    // Returns a detached root; attaching it, if at all, is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCreateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout params. Attaching happens separately
    // so that the returned root is the layout's own LinearLayout and not parent.
    final View root = inflater.inflate(R.layout.user_create, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCreateBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      final LinearLayout userCreateContainer = (LinearLayout) rootView;

      id = R.id.userCreateEmail;
      // Lookups search beneath rootView, not rootView itself. Their order decides which id is
      // reported when several views are missing, e.g. email is reported over the verify button.
      TextInputEditText userCreateEmail = ViewBindings.findChildViewById(rootView, id);
      if (userCreateEmail == null) {
        break missingId;
      }

      id = R.id.userCreateEmailLabel;
      TextInputLayout userCreateEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (userCreateEmailLabel == null) {
        break missingId;
      }

      id = R.id.userCreateName;
      TextInputEditText userCreateName = ViewBindings.findChildViewById(rootView, id);
      if (userCreateName == null) {
        break missingId;
      }

      id = R.id.userCreateNameLabel;
      TextInputLayout userCreateNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userCreateNameLabel == null) {
        break missingId;
      }

      id = R.id.userCreatePhoneNo;
      // The declared local type fixes what the generic lookup returns, so a view of another class
      // under this id fails with ClassCastException at this assignment.
      PhoneView userCreatePhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (userCreatePhoneNo == null) {
        break missingId;
      }

      id = R.id.userCreateText;
      TextView userCreateText = ViewBindings.findChildViewById(rootView, id);
      if (userCreateText == null) {
        break missingId;
      }

      id = R.id.userVerifyButton;
      Button userVerifyButton = ViewBindings.findChildViewById(rootView, id);
      if (userVerifyButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded; the second cast of rootView yields the
      // same object as userCreateContainer.
      return new UserCreateBinding((LinearLayout) rootView, userCreateContainer, userCreateEmail,
          userCreateEmailLabel, userCreateName, userCreateNameLabel, userCreatePhoneNo,
          userCreateText, userVerifyButton);
    }
    // id still holds the failed lookup's id. getResourceName gives a "package:id/name" string,
    // e.g. one ending in id/userVerifyButton if only the button is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
