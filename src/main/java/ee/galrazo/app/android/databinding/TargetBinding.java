/*
 * Gives typed access to the views of the target layout: a card for the current target with its
 * container, text, sub-header, distance and delete button, plus a RecyclerView list. The root
 * LinearLayout also fills targetContainer. inflate builds the tree, detached or attached as asked,
 * and passes it to bind. bind requires all seven children and throws, naming the first one it
 * cannot find.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class TargetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as rootView, filled by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout targetContainer;

  @NonNull
  public final CardView targetCurrentCard;

  @NonNull
  public final LinearLayout targetCurrentContainer;

  @NonNull
  public final ImageButton targetCurrentDeleteButton;

  @NonNull
  public final TextView targetCurrentDistance;

  @NonNull
  public final TextView targetCurrentSubHeader;

  @NonNull
  public final TextView targetCurrentText;

  @NonNull
  public final RecyclerView targetList;

  /**
   * Only bind calls this, after all seven lookups have returned non-null views.
   */
  private TargetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout targetContainer,
      @NonNull CardView targetCurrentCard, @NonNull LinearLayout targetCurrentContainer,
      @NonNull ImageButton targetCurrentDeleteButton, @NonNull TextView targetCurrentDistance,
      @NonNull TextView targetCurrentSubHeader, @NonNull TextView targetCurrentText,
      @NonNull RecyclerView targetList) {
    this.rootView = rootView;
    this.targetContainer = targetContainer;
    this.targetCurrentCard = targetCurrentCard;
    this.targetCurrentContainer = targetCurrentContainer;
    this.targetCurrentDeleteButton = targetCurrentDeleteButton;
    this.targetCurrentDistance = targetCurrentDistance;
    this.targetCurrentSubHeader = targetCurrentSubHeader;
    this.targetCurrentText = targetCurrentText;
    this.targetList = targetList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout parameters here; the view is not yet attached to it.
    View root = inflater.inflate(R.layout.target, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever attachToParent is true. The
    // one-argument overload passes null and false, so it never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with a ClassCastException
      // before any child is searched for.
      LinearLayout targetContainer = (LinearLayout) rootView;

      // Lookups search beneath rootView in the order card, current container, delete button,
      // distance, sub-header, text, list. For example, if both targetCurrentText and targetList
      // are absent, the message names targetCurrentText.
      id = R.id.targetCurrentCard;
      CardView targetCurrentCard = ViewBindings.findChildViewById(rootView, id);
      if (targetCurrentCard == null) {
        break missingId;
      }

      id = R.id.targetCurrentContainer;
      LinearLayout targetCurrentContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetCurrentContainer == null) {
        break missingId;
      }

      id = R.id.targetCurrentDeleteButton;
      ImageButton targetCurrentDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (targetCurrentDeleteButton == null) {
        break missingId;
      }

      id = R.id.targetCurrentDistance;
      TextView targetCurrentDistance = ViewBindings.findChildViewById(rootView, id);
      if (targetCurrentDistance == null) {
        break missingId;
      }

      id = R.id.targetCurrentSubHeader;
      TextView targetCurrentSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (targetCurrentSubHeader == null) {
        break missingId;
      }

      id = R.id.targetCurrentText;
      TextView targetCurrentText = ViewBindings.findChildViewById(rootView, id);
      if (targetCurrentText == null) {
        break missingId;
      }

      id = R.id.targetList;
      RecyclerView targetList = ViewBindings.findChildViewById(rootView, id);
      if (targetList == null) {
        break missingId;
      }

      return new TargetBinding((LinearLayout) rootView, targetContainer, targetCurrentCard,
          targetCurrentContainer, targetCurrentDeleteButton, targetCurrentDistance,
          targetCurrentSubHeader, targetCurrentText, targetList);
    }
    // The failing id from the block above is resolved to a name of the form package:id/entry and
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
