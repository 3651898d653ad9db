/*
 * Collects the app bar, progress view, toolbar and TrackerAddView of the tracker_add_screen
 * layout. inflate places those views directly into the supplied parent and binds against that
 * parent, so getRoot returns the caller's own container rather than a new view. bind checks the
 * four views in declaration order and throws an error naming the first missing id. No cast is
 * applied to the root, so any View type is accepted.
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
import ee.galrazo.app.android.application.tracker.TrackerAddView;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class TrackerAddScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TrackerAddView trackerAdd;

  private TrackerAddScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull ProgressView progress, @NonNull Toolbar toolbar,
      @NonNull TrackerAddView trackerAdd) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progress = progress;
    this.toolbar = toolbar;
    this.trackerAdd = trackerAdd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackerAddScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", because the parent is both the
    // inflation target and the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent. bind therefore searches
    // parent, which can also contain views that were already in it.
    inflater.inflate(R.layout.tracker_add_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static TrackerAddScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // Lookups run appBar, progress, toolbar, then trackerAdd. The first one that returns null ends
    // the block with id still holding that view's id.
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

      id = R.id.trackerAdd;
      TrackerAddView trackerAdd = ViewBindings.findChildViewById(rootView, id);
      if (trackerAdd == null) {
        break missingId;
      }

      return new TrackerAddScreenBinding(rootView, appBar, progress, toolbar, trackerAdd);
    }
    // The message carries the full resource name, so a screen missing the TrackerAddView reports a
    // name ending in "id/trackerAdd".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
