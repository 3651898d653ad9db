/*
 * Binds a ConstraintLayout that holds the tracker list's RecyclerView. inflate builds the layout
 * detached, optionally attaches it and calls bind, which finds the single RecyclerView by id and
 * casts the root; a missing RecyclerView ends in an exception that names its resource.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

public final class TrackerListViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child bound here, so it is the only lookup that can fail in bind.
   */
  @NonNull
  public final RecyclerView trackerListRecyclerView;

  private TrackerListViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView trackerListRecyclerView) {
    this.rootView = rootView;
    this.trackerListRecyclerView = trackerListRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackerListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so parent only supplies layout params; with attachToParent true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.tracker_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerListViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.trackerListRecyclerView;
      RecyclerView trackerListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trackerListRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after the RecyclerView is found, so a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new TrackerListViewBinding((ConstraintLayout) rootView, trackerListRecyclerView);
    }
    // Only one lookup exists, so this always names trackerListRecyclerView when reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
