/*
 * Binds the tracker-creation screen's views to typed fields so callers need no findViewById calls.
 * The layout is inflated straight into a caller-supplied parent, which then becomes the root for
 * every lookup and for getRoot. bind looks up each required child in a fixed order and builds the
 * immutable holder only when all four are found; otherwise it throws and names the first id that
 * was missing.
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
import ee.galrazo.app.android.application.tracker.TrackerCreateView;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class TrackerCreateScreenBinding implements ViewBinding {
  /**
   * Holds the view that bind received, which after inflate is the parent itself, since that path
   * creates no separate root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TrackerCreateView trackerCreate;

  private TrackerCreateScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull ProgressView progress, @NonNull Toolbar toolbar,
      @NonNull TrackerCreateView trackerCreate) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progress = progress;
    this.toolbar = toolbar;
    this.trackerCreate = trackerCreate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are added as children of parent, and parent is then bound, so parent cannot
   * be null; the explicit check fails with a clear message before the inflater is reached.
   */
  @NonNull
  public static TrackerCreateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.tracker_create_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static TrackerCreateScreenBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that a break out of the labeled block leaves the id of the view
    // that failed.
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trackerCreate;
      TrackerCreateView trackerCreate = ViewBindings.findChildViewById(rootView, id);
      if (trackerCreate == null) {
        break missingId;
      }

      return new TrackerCreateScreenBinding(rootView, appBar, progress, toolbar, trackerCreate);
    }
    // Turns the failing id into its resource name for the message: if appBar and progress are
    // found but toolbar is not, id still holds R.id.toolbar and the message names toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
