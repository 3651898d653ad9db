/*
 * Binds the hunt-info layout to typed references: text views and LinearLayout containers for a
 * code and a creation time, plus a delete button, all beneath a root LinearLayout that is also
 * exposed as huntInfoContainer. Both inflate overloads end in bind. bind finds the seven children
 * in a fixed order and builds the binding through the private constructor, or throws naming the
 * first ID it could not find.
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

public final class HuntInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView huntInfoCode;

  @NonNull
  public final LinearLayout huntInfoCodeContainer;

  @NonNull
  public final TextView huntInfoCodeLabel;

  @NonNull
  public final LinearLayout huntInfoContainer;

  @NonNull
  public final TextView huntInfoCreatedAt;

  @NonNull
  public final LinearLayout huntInfoCreatedAtContainer;

  @NonNull
  public final TextView huntInfoCreatedAtLabel;

  @NonNull
  public final Button huntInfoDeleteButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private HuntInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView huntInfoCode,
      @NonNull LinearLayout huntInfoCodeContainer, @NonNull TextView huntInfoCodeLabel,
      @NonNull LinearLayout huntInfoContainer, @NonNull TextView huntInfoCreatedAt,
      @NonNull LinearLayout huntInfoCreatedAtContainer, @NonNull TextView huntInfoCreatedAtLabel,
      @NonNull Button huntInfoDeleteButton) {
    this.rootView = rootView;
    this.huntInfoCode = huntInfoCode;
    this.huntInfoCodeContainer = huntInfoCodeContainer;
    this.huntInfoCodeLabel = huntInfoCodeLabel;
    this.huntInfoContainer = huntInfoContainer;
    this.huntInfoCreatedAt = huntInfoCreatedAt;
    this.huntInfoCreatedAtContainer = huntInfoCreatedAtContainer;
    this.huntInfoCreatedAtLabel = huntInfoCreatedAtLabel;
    this.huntInfoDeleteButton = huntInfoDeleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuntInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuntInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.hunt_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast falls between the code-label and created-at lookups, so a non-LinearLayout root
   * surfaces as ClassCastException only once the first three IDs were found.
   */
  @NonNull
  public static HuntInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.huntInfoCode;
      TextView huntInfoCode = ViewBindings.findChildViewById(rootView, id);
      if (huntInfoCode == null) {
        break missingId;
      }

      // The containers are found even though they may hold other views, since the search reaches
      // views at any depth below rootView, not only its direct children.
      id = R.id.huntInfoCodeContainer;
      LinearLayout huntInfoCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (huntInfoCodeContainer == null) {
        break missingId;
      }

      id = R.id.huntInfoCodeLabel;
      TextView huntInfoCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (huntInfoCodeLabel == null) {
        break missingId;
      }

      LinearLayout huntInfoContainer = (LinearLayout) rootView;

      id = R.id.huntInfoCreatedAt;
      TextView huntInfoCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (huntInfoCreatedAt == null) {
        break missingId;
      }

      id = R.id.huntInfoCreatedAtContainer;
      LinearLayout huntInfoCreatedAtContainer = ViewBindings.findChildViewById(rootView, id);
      if (huntInfoCreatedAtContainer == null) {
        break missingId;
      }

      id = R.id.huntInfoCreatedAtLabel;
      TextView huntInfoCreatedAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (huntInfoCreatedAtLabel == null) {
        break missingId;
      }

      id = R.id.huntInfoDeleteButton;
      Button huntInfoDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (huntInfoDeleteButton == null) {
        break missingId;
      }

      return new HuntInfoBinding((LinearLayout) rootView, huntInfoCode, huntInfoCodeContainer,
          huntInfoCodeLabel, huntInfoContainer, huntInfoCreatedAt, huntInfoCreatedAtContainer,
          huntInfoCreatedAtLabel, huntInfoDeleteButton);
    }
    // id holds the ID of the failing lookup; for example, if only huntInfoDeleteButton is missing,
    // six lookups and the root cast succeed and the message names that button's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
