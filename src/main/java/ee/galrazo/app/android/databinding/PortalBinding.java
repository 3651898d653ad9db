/*
 * Gives typed access to the portal layout's code input, its label, the login button and a text
 * view. The root is a LinearLayout that also serves as portalContainer. inflate creates the tree,
 * detached or attached as asked, and hands it to bind. bind looks up each child by id in turn and
 * throws, naming the first id it cannot find.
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

public final class PortalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText portalCode;

  @NonNull
  public final TextInputLayout portalCodeLabel;

  /**
   * This refers to the root itself, not to a separate child view.
   */
  @NonNull
  public final LinearLayout portalContainer;

  @NonNull
  public final Button portalLoginButton;

  @NonNull
  public final TextView portalText;

  private PortalBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText portalCode,
      @NonNull TextInputLayout portalCodeLabel, @NonNull LinearLayout portalContainer,
      @NonNull Button portalLoginButton, @NonNull TextView portalText) {
    this.rootView = rootView;
    this.portalCode = portalCode;
    this.portalCodeLabel = portalCodeLabel;
    this.portalContainer = portalContainer;
    this.portalLoginButton = portalLoginButton;
    this.portalText = portalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; the view is not attached yet.
    View root = inflater.inflate(R.layout.portal, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The one-argument overload passes null
      // and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order portalCode, portalCodeLabel, portalLoginButton, portalText. id
    // keeps the one that failed when the block is left by a break.
    missingId: {
      id = R.id.portalCode;
      TextInputEditText portalCode = ViewBindings.findChildViewById(rootView, id);
      if (portalCode == null) {
        break missingId;
      }

      id = R.id.portalCodeLabel;
      TextInputLayout portalCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (portalCodeLabel == null) {
        break missingId;
      }

      // The cast sits between the lookups. A root that is not a LinearLayout but has both
      // portalCode and portalCodeLabel fails here with a ClassCastException. A root missing either
      // of those fails earlier with the missing-view exception.
      LinearLayout portalContainer = (LinearLayout) rootView;

      id = R.id.portalLoginButton;
      Button portalLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (portalLoginButton == null) {
        break missingId;
      }

      id = R.id.portalText;
      TextView portalText = ViewBindings.findChildViewById(rootView, id);
      if (portalText == null) {
        break missingId;
      }

      return new PortalBinding((LinearLayout) rootView, portalCode, portalCodeLabel, portalContainer,
          portalLoginButton, portalText);
    }
    // The resource name of the failing id, for example one ending in id/portalLoginButton, is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
