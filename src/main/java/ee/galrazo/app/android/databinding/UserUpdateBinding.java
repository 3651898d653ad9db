/*
 * Holds typed references to the views of the user_update layout: a LinearLayout root that also
 * serves as the container, email, name and phone text fields each with a labelled wrapper, a role
 * picker, and a text view for role errors. The only way to get an instance is bind, which both
 * inflate methods call after inflating the layout. bind looks up every child by id and fails on
 * the first one that is absent. Callers read the public final fields directly; the private
 * constructor sets each one once.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.user.RolePickerView;

public final class UserUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the one root view for both fields.
   */
  @NonNull
  public final LinearLayout userUpdateContainer;

  @NonNull
  public final TextInputEditText userUpdateEmail;

  @NonNull
  public final TextInputLayout userUpdateEmailLabel;

  @NonNull
  public final TextInputEditText userUpdateName;

  @NonNull
  public final TextInputLayout userUpdateNameLabel;

  @NonNull
  public final TextInputEditText userUpdatePhoneNo;

  @NonNull
  public final TextInputLayout userUpdatePhoneNoLabel;

  @NonNull
  public final RolePickerView userUpdateRole;

  @NonNull
  public final TextView userUpdateRoleError;

  private UserUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout userUpdateContainer, @NonNull TextInputEditText userUpdateEmail,
      @NonNull TextInputLayout userUpdateEmailLabel, @NonNull TextInputEditText userUpdateName,
      @NonNull TextInputLayout userUpdateNameLabel, @NonNull TextInputEditText userUpdatePhoneNo,
      @NonNull TextInputLayout userUpdatePhoneNoLabel, @NonNull RolePickerView userUpdateRole,
      @NonNull TextView userUpdateRoleError) {
    this.rootView = rootView;
    this.userUpdateContainer = userUpdateContainer;
    this.userUpdateEmail = userUpdateEmail;
    this.userUpdateEmailLabel = userUpdateEmailLabel;
    this.userUpdateName = userUpdateName;
    this.userUpdateNameLabel = userUpdateNameLabel;
    this.userUpdatePhoneNo = userUpdatePhoneNo;
    this.userUpdatePhoneNoLabel = userUpdatePhoneNoLabel;
    this.userUpdateRole = userUpdateRole;
    this.userUpdateRoleError = userUpdateRoleError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params from it, while false stops it from
    // attaching; when attaching is asked for, it is done by hand below.
    View root = inflater.inflate(R.layout.user_update, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserUpdateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout userUpdateContainer = (LinearLayout) rootView;

      // Each lookup sets id first, so a break leaves id naming the view that was not found; the
      // lookups run in this fixed order.
      id = R.id.userUpdateEmail;
      TextInputEditText userUpdateEmail = ViewBindings.findChildViewById(rootView, id);
      if (userUpdateEmail == null) {
        break missingId;
      }

      id = R.id.userUpdateEmailLabel;
      TextInputLayout userUpdateEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (userUpdateEmailLabel == null) {
        break missingId;
      }

      id = R.id.userUpdateName;
      TextInputEditText userUpdateName = ViewBindings.findChildViewById(rootView, id);
      if (userUpdateName == null) {
        break missingId;
      }

      id = R.id.userUpdateNameLabel;
      TextInputLayout userUpdateNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (userUpdateNameLabel == null) {
        break missingId;
      }

      id = R.id.userUpdatePhoneNo;
      TextInputEditText userUpdatePhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (userUpdatePhoneNo == null) {
        break missingId;
      }

      id = R.id.userUpdatePhoneNoLabel;
      TextInputLayout userUpdatePhoneNoLabel = ViewBindings.findChildViewById(rootView, id);
      if (userUpdatePhoneNoLabel == null) {
        break missingId;
      }

      id = R.id.userUpdateRole;
      RolePickerView userUpdateRole = ViewBindings.findChildViewById(rootView, id);
      if (userUpdateRole == null) {
        break missingId;
      }

      id = R.id.userUpdateRoleError;
      TextView userUpdateRoleError = ViewBindings.findChildViewById(rootView, id);
      if (userUpdateRoleError == null) {
        break missingId;
      }

      return new UserUpdateBinding((LinearLayout) rootView, userUpdateContainer, userUpdateEmail,
          userUpdateEmailLabel, userUpdateName, userUpdateNameLabel, userUpdatePhoneNo,
          userUpdatePhoneNoLabel, userUpdateRole, userUpdateRoleError);
    }
    // For example, if userUpdateName is absent, id still holds R.id.userUpdateName, the later
    // views are not searched, and the message ends with that id's resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
