/*
 * Binds one team_permission_item row: a delete button, a spinner for the permission, a text view
 * for the number, and the row root itself, exposed as teamListItem. inflate builds the row
 * detached, adds it to a parent only when asked, and passes it to bind. bind resolves the children
 * in declaration order and throws an error naming the first one it cannot find. getRoot and
 * teamListItem return the same LinearLayout.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class TeamPermissionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton deleteTeamMemberButton;

  @NonNull
  public final Spinner editTeamPermission;

  @NonNull
  public final LinearLayout teamListItem;

  @NonNull
  public final TextView teamPermissionNumber;

  private TeamPermissionItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton deleteTeamMemberButton, @NonNull Spinner editTeamPermission,
      @NonNull LinearLayout teamListItem, @NonNull TextView teamPermissionNumber) {
    this.rootView = rootView;
    this.deleteTeamMemberButton = deleteTeamMemberButton;
    this.editTeamPermission = editTeamPermission;
    this.teamListItem = teamListItem;
    this.teamPermissionNumber = teamPermissionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamPermissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamPermissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, and parent only provides layout parameters. When
    // attachToParent is true the row is added below, before binding, so a bind failure still
    // leaves the row in the parent.
    View root = inflater.inflate(R.layout.team_permission_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamPermissionItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.delete_team_member_button;
      ImageButton deleteTeamMemberButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteTeamMemberButton == null) {
        break missingId;
      }

      id = R.id.edit_team_permission;
      Spinner editTeamPermission = ViewBindings.findChildViewById(rootView, id);
      if (editTeamPermission == null) {
        break missingId;
      }

      // The root cast sits between the lookups. A root of the wrong type is caught only after the
      // button and spinner have been found, and if either of them is missing, the missing-id error
      // is thrown before the ClassCastException.
      LinearLayout teamListItem = (LinearLayout) rootView;

      id = R.id.teamPermissionNumber;
      TextView teamPermissionNumber = ViewBindings.findChildViewById(rootView, id);
      if (teamPermissionNumber == null) {
        break missingId;
      }

      return new TeamPermissionItemBinding((LinearLayout) rootView, deleteTeamMemberButton,
          editTeamPermission, teamListItem, teamPermissionNumber);
    }
    // The name reported follows the resource id, not the field name. A missing delete button, for
    // instance, is reported as "id/delete_team_member_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
