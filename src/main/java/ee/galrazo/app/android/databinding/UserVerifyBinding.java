/*
 * Gives typed access to the views of the user_verify layout: a code entry field with its labelled
 * wrapper, a LinearLayout root that doubles as the container, an explanatory text view, and a
 * try-again text view. Both inflate methods inflate the layout and pass the result to bind. bind
 * looks up the children by id, casts the root, and hands everything to the private constructor. If
 * any lookup fails, bind throws with the resource name of the first missing view.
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

public final class UserVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText userVerifyCode;

  @NonNull
  public final TextInputLayout userVerifyCodeLabel;

  /**
   * This is the same object as rootView, since bind casts the root for both fields.
   */
  @NonNull
  public final LinearLayout userVerifyContainer;

  @NonNull
  public final TextView userVerifyText;

  @NonNull
  public final TextView userVerifyTryAgain;

  private UserVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText userVerifyCode, @NonNull TextInputLayout userVerifyCodeLabel,
      @NonNull LinearLayout userVerifyContainer, @NonNull TextView userVerifyText,
      @NonNull TextView userVerifyTryAgain) {
    this.rootView = rootView;
    this.userVerifyCode = userVerifyCode;
    this.userVerifyCodeLabel = userVerifyCodeLabel;
    this.userVerifyContainer = userVerifyContainer;
    this.userVerifyText = userVerifyText;
    this.userVerifyTryAgain = userVerifyTryAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.user_verify, parent, false);
    if (attachToParent) {
      // This call throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.userVerifyCode;
      TextInputEditText userVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (userVerifyCode == null) {
        break missingId;
      }

      id = R.id.userVerifyCodeLabel;
      TextInputLayout userVerifyCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (userVerifyCodeLabel == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is a ViewGroup but not a LinearLayout raises
      // ClassCastException only after the code and label views are found; if one of those is
      // missing, the missing-id error comes first.
      LinearLayout userVerifyContainer = (LinearLayout) rootView;

      id = R.id.userVerifyText;
      TextView userVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (userVerifyText == null) {
        break missingId;
      }

      id = R.id.userVerifyTryAgain;
      TextView userVerifyTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (userVerifyTryAgain == null) {
        break missingId;
      }

      return new UserVerifyBinding((LinearLayout) rootView, userVerifyCode, userVerifyCodeLabel,
          userVerifyContainer, userVerifyText, userVerifyTryAgain);
    }
    // For example, if userVerifyTryAgain is missing, the first three lookups and the cast succeed,
    // id is left at R.id.userVerifyTryAgain, and the error names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
