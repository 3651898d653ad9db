/*
 * Gives typed access to one team_list_item row: the row itself, an inner container and two text
 * views, one for the name and one for the size. Both inflate overloads lead into bind, which casts
 * the root and looks up three children by id. The root is exposed twice, through getRoot and
 * through teamListItem, and both refer to the same LinearLayout object.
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

import ee.galrazo.app.android.R;

public final class TeamListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout teamListItem;

  @NonNull
  public final LinearLayout teamListItemContainer;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView teamSize;

  private TeamListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout teamListItem, @NonNull LinearLayout teamListItemContainer,
      @NonNull TextView teamName, @NonNull TextView teamSize) {
    this.rootView = rootView;
    this.teamListItem = teamListItem;
    this.teamListItemContainer = teamListItemContainer;
    this.teamName = teamName;
    this.teamSize = teamSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters here. The row is added to it below, and only when
    // attachToParent is true, so bind always receives the inflated row itself.
    View root = inflater.inflate(R.layout.team_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException before a missing child could be reported. It is taken from the root
      // rather than searched for, so it has no missing-id check.
      LinearLayout teamListItem = (LinearLayout) rootView;

      id = R.id.teamListItemContainer;
      LinearLayout teamListItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamListItemContainer == null) {
        break missingId;
      }

      id = R.id.teamName;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.teamSize;
      TextView teamSize = ViewBindings.findChildViewById(rootView, id);
      if (teamSize == null) {
        break missingId;
      }

      return new TeamListItemBinding((LinearLayout) rootView, teamListItem, teamListItemContainer,
          teamName, teamSize);
    }
    // The error names whichever of the container, name or size views was absent first. For
    // example, a row with no size view produces a message ending in "id/teamSize".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
