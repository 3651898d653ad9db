/*
 * Binds the tracker log screen, a LinearLayout with an app bar, toolbar, inner layout and
 * ListView, to typed fields. inflate builds the layout detached, optionally attaches it and passes
 * the root to bind. bind looks up the children in a fixed order, uses the cast root itself as
 * trackerContainer, and builds the holder only when every lookup succeeds; otherwise it throws
 * naming the first missing id.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.widget.Toolbar;

public final class TrackerLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Not found by id: bind assigns the cast root here, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout trackerContainer;

  /**
   * Unlike trackerContainer, this is a separate view found under the root by its own id.
   */
  @NonNull
  public final LinearLayout trackerLog;

  @NonNull
  public final ListView trackerLogList;

  private TrackerLogBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar, @NonNull LinearLayout trackerContainer,
      @NonNull LinearLayout trackerLog, @NonNull ListView trackerLogList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.trackerContainer = trackerContainer;
    this.trackerLog = trackerLog;
    this.trackerLogList = trackerLogList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is unattached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackerLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here; the explicit addView attaches on request
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.tracker_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackerLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast comes after the appBar and toolbar lookups, so a missing one of those is reported
      // before a wrong root type would be.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.trackerLog;
      LinearLayout trackerLog = ViewBindings.findChildViewById(rootView, id);
      if (trackerLog == null) {
        break missingId;
      }

      id = R.id.trackerLogList;
      ListView trackerLogList = ViewBindings.findChildViewById(rootView, id);
      if (trackerLogList == null) {
        break missingId;
      }

      // The cast root fills both rootView and trackerContainer.
      return new TrackerLogBinding((LinearLayout) rootView, appBar, toolbar, root, trackerLog,
          trackerLogList);
    }
    // Reports the first missing view in lookup order: with appBar found but toolbar absent, id
    // holds R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
