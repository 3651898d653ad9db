/*
 * Binds the team_list layout, whose root is a LinearLayout, to fields for the create button, the
 * recycler and the swipe-refresh container. Both inflate overloads end in bind, and the
 * one-argument form inflates with no parent at all. bind resolves each child by id in a fixed
 * order and throws an error naming the first one it cannot find. It then casts the root to
 * LinearLayout, so getRoot can return that narrower type.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;

import ee.galrazo.app.android.R;

public final class TeamListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton teamCreateButton;

  @NonNull
  public final RecyclerView teamListRecycler;

  @NonNull
  public final SwipeRefreshLayout teamListRefresh;

  private TeamListBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton teamCreateButton, @NonNull RecyclerView teamListRecycler,
      @NonNull SwipeRefreshLayout teamListRefresh) {
    this.rootView = rootView;
    this.teamCreateButton = teamCreateButton;
    this.teamListRecycler = teamListRecycler;
    this.teamListRefresh = teamListRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Parent, when given, only supplies layout
    // parameters for the new root, and attaching happens separately below. The view handed to bind
    // is therefore the inflated root and not the parent.
    View root = inflater.inflate(R.layout.team_list, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws because a view is missing, the
      // view stays attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.teamCreateButton;
      FloatingActionButton teamCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (teamCreateButton == null) {
        break missingId;
      }

      id = R.id.teamListRecycler;
      RecyclerView teamListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teamListRecycler == null) {
        break missingId;
      }

      id = R.id.teamListRefresh;
      SwipeRefreshLayout teamListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (teamListRefresh == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind is called directly on a view that is not a
      // LinearLayout. This happens only after all three children have been found.
      return new TeamListBinding((LinearLayout) rootView, teamCreateButton, teamListRecycler,
          teamListRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
