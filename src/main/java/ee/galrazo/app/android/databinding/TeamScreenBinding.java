/*
 * Wraps the team_screen layout, a LinearLayout root that holds a RecyclerView. inflate creates the
 * view tree, attaches it to a parent only if asked, and then binds it. bind looks up a single id,
 * so the error path can only ever name teamRecycler.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class TeamScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView teamRecycler;

  private TeamScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView teamRecycler) {
    this.rootView = rootView;
    this.teamRecycler = teamRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the result the new root, so the root, not the
    // parent, is what bind receives and casts.
    View root = inflater.inflate(R.layout.team_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.teamRecycler;
      RecyclerView teamRecycler = ViewBindings.findChildViewById(rootView, id);
      if (teamRecycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the recycler
      // has been found.
      return new TeamScreenBinding((LinearLayout) rootView, teamRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
