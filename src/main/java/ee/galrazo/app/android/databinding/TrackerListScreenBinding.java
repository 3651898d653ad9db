/*
 * Binds the tracker list screen's app bar, progress view, toolbar and floating create button to
 * typed fields. inflate adds the layout's views directly to a caller-supplied parent and binds
 * that parent, so the parent is the root returned by getRoot. bind checks the four children in a
 * fixed order and throws with the resource name of the first one not found.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class TrackerListScreenBinding implements ViewBinding {
  /**
   * Typed as a plain View because, on the inflate path, it is whatever parent the caller supplied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final FloatingActionButton trackerCreateButton;

  @NonNull
  public final Toolbar trackerListToolbar;

  private TrackerListScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull ProgressView progress, @NonNull FloatingActionButton trackerCreateButton,
      @NonNull Toolbar trackerListToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progress = progress;
    this.trackerCreateButton = trackerCreateButton;
    this.trackerListToolbar = trackerListToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent receives the layout's children and then serves as the root for bind; a null parent is
   * rejected at once with a NullPointerException naming it.
   */
  @NonNull
  public static TrackerListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.tracker_list_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static TrackerListScreenBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path after the labeled block can report it.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.trackerCreateButton;
      FloatingActionButton trackerCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (trackerCreateButton == null) {
        break missingId;
      }

      id = R.id.trackerListToolbar;
      Toolbar trackerListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (trackerListToolbar == null) {
        break missingId;
      }

      return new TrackerListScreenBinding(rootView, appBar, progress, trackerCreateButton,
          trackerListToolbar);
    }
    // If trackerCreateButton is the first view not found, id is R.id.trackerCreateButton and the
    // exception message names that resource; the toolbar lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
