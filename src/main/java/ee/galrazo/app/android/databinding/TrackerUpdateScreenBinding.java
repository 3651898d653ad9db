/*
 * Binds the tracker_update_screen layout to its app bar, progress view, toolbar and
 * TrackerUpdateView; the layout is inflated straight into a parent the caller supplies. inflate
 * adds the layout's children to parent and then binds parent itself, so the binding's root is that
 * parent rather than a view from the layout. bind checks the four children in order and throws a
 * NullPointerException naming the first one absent.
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
import ee.galrazo.app.android.application.tracker.TrackerUpdateView;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class TrackerUpdateScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TrackerUpdateView trackerUpdate;

  private TrackerUpdateScreenBinding(@NonNull final View rootView,
      @NonNull final AppBarLayout appBar, @NonNull final ProgressView progress,
      @NonNull final Toolbar toolbar, @NonNull final TrackerUpdateView trackerUpdate) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progress = progress;
    this.toolbar = toolbar;
    this.trackerUpdate = trackerUpdate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerUpdateScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout's children to parent,
    // which is why bind runs on parent and not on the returned view.
    inflater.inflate(R.layout.tracker_update_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static TrackerUpdateScreenBinding bind(@NonNull final View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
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

      id = R.id.trackerUpdate;
      TrackerUpdateView trackerUpdate = ViewBindings.findChildViewById(rootView, id);
      if (trackerUpdate == null) {
        break missingId;
      }

      // Reached only once all four lookups have found a view.
      return new TrackerUpdateScreenBinding(rootView, appBar, progress, toolbar, trackerUpdate);
    }
    // Names the first missing view in lookup order, e.g. id/progress when both progress and
    // toolbar are absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
