/*
 * Collects the app bar, the TeamListView held as teamist, and the toolbar of the team_list_screen
 * layout. inflate places the layout's views straight into the supplied parent and binds against
 * that parent, so getRoot returns the caller's container. bind checks the three views in
 * declaration order and throws an error naming the first missing id. No cast is applied to the
 * root, so any View type is accepted.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.team.TeamListView;
import ee.galrazo.app.android.widget.Toolbar;

public final class TeamListScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TeamListView teamist;

  @NonNull
  public final Toolbar toolbar;

  private TeamListScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull TeamListView teamist, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.teamist = teamist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before anything is inflated. Without a
    // parent the inflated views would have no container to be bound against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.team_list_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static TeamListScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Because id is set before each search, the catch-all error below always names the view whose
    // lookup failed. The appBar is tested first, then teamist, then the toolbar.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.teamist;
      TeamListView teamist = ViewBindings.findChildViewById(rootView, id);
      if (teamist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new TeamListScreenBinding(rootView, appBar, teamist, toolbar);
    }
    // For example, a layout without the TeamListView gives a message ending in "id/teamist".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
