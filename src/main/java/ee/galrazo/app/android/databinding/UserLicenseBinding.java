/*
 * Binds the user_license layout to typed fields: a LinearLayout with title, body, phone number,
 * valid and invalid status texts, plus code and pay buttons. The inflate overloads build the tree,
 * optionally attach it to a parent, and pass it to bind. bind finds each child by id and
 * constructs the binding only when all seven are present. The first absent view stops bind with a
 * NullPointerException naming its id, so no field of a returned binding is null.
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

import ee.galrazo.app.android.R;

public final class UserLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button userLicenseCodeButton;

  @NonNull
  public final LinearLayout userLicenseContainer;

  @NonNull
  public final TextView userLicenseInvalidText;

  @NonNull
  public final Button userLicensePayButton;

  @NonNull
  public final TextView userLicensePhoneNumberText;

  @NonNull
  public final TextView userLicenseText;

  @NonNull
  public final TextView userLicenseTitleText;

  @NonNull
  public final TextView userLicenseValidText;

  private UserLicenseBinding(@NonNull final LinearLayout rootView,
      @NonNull final Button userLicenseCodeButton,
      @NonNull final LinearLayout userLicenseContainer,
      @NonNull final TextView userLicenseInvalidText, @NonNull final Button userLicensePayButton,
      @NonNull final TextView userLicensePhoneNumberText, @NonNull final TextView userLicenseText,
      @NonNull final TextView userLicenseTitleText, @NonNull final TextView userLicenseValidText) {
    this.rootView = rootView;
    this.userLicenseCodeButton = userLicenseCodeButton;
    this.userLicenseContainer = userLicenseContainer;
    this.userLicenseInvalidText = userLicenseInvalidText;
    this.userLicensePayButton = userLicensePayButton;
    this.userLicensePhoneNumberText = userLicensePhoneNumberText;
    this.userLicenseText = userLicenseText;
    this.userLicenseTitleText = userLicenseTitleText;
    this.userLicenseValidText = userLicenseValidText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLicenseBinding inflate(@NonNull final LayoutInflater inflater) {
    // Returns a detached root; attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLicenseBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout params and the method can return the
    // LinearLayout itself.
    final View root = inflater.inflate(R.layout.user_license, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLicenseBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.userLicenseCodeButton;
      // The code button is checked before the root is cast, so a missing button is reported even
      // when the root is not a LinearLayout.
      Button userLicenseCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (userLicenseCodeButton == null) {
        break missingId;
      }

      // Once past the first lookup, a root that is not a LinearLayout throws ClassCastException
      // here instead of reaching the later lookups.
      final LinearLayout userLicenseContainer = (LinearLayout) rootView;

      id = R.id.userLicenseInvalidText;
      TextView userLicenseInvalidText = ViewBindings.findChildViewById(rootView, id);
      if (userLicenseInvalidText == null) {
        break missingId;
      }

      id = R.id.userLicensePayButton;
      Button userLicensePayButton = ViewBindings.findChildViewById(rootView, id);
      if (userLicensePayButton == null) {
        break missingId;
      }

      id = R.id.userLicensePhoneNumberText;
      TextView userLicensePhoneNumberText = ViewBindings.findChildViewById(rootView, id);
      if (userLicensePhoneNumberText == null) {
        break missingId;
      }

      id = R.id.userLicenseText;
      TextView userLicenseText = ViewBindings.findChildViewById(rootView, id);
      if (userLicenseText == null) {
        break missingId;
      }

      id = R.id.userLicenseTitleText;
      TextView userLicenseTitleText = ViewBindings.findChildViewById(rootView, id);
      if (userLicenseTitleText == null) {
        break missingId;
      }

      id = R.id.userLicenseValidText;
      // This is the last lookup. When several views are absent, the earliest in this order is
      // reported, e.g. the invalid text before the valid text.
      TextView userLicenseValidText = ViewBindings.findChildViewById(rootView, id);
      if (userLicenseValidText == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same object as userLicenseContainer.
      return new UserLicenseBinding((LinearLayout) rootView, userLicenseCodeButton,
          userLicenseContainer, userLicenseInvalidText, userLicensePayButton,
          userLicensePhoneNumberText, userLicenseText, userLicenseTitleText, userLicenseValidText);
    }
    // getResourceName turns the failed id into a "package:id/name" string, e.g. one ending in
    // id/userLicensePayButton.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
