/*
 * Binds the tracker screen's app bar, progress view, toolbar and tracker view to typed fields.
 * inflate adds the layout's views straight into a caller-supplied parent and binds that parent,
 * which then becomes the root. bind looks up the four children in a fixed order and builds the
 * holder only when all are found, else it throws naming the first missing id.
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
import ee.galrazo.app.android.application.tracker.TrackerView;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class TrackerScreenBinding implements ViewBinding {
  /**
   * The view handed to bind; after inflate it is the caller's parent rather than a separate layout
   * root.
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
  public final TrackerView tracker;

  private TrackerScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull ProgressView progress, @NonNull Toolbar toolbar, @NonNull TrackerView tracker) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progress = progress;
    this.toolbar = toolbar;
    this.tracker = tracker;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's children go directly into parent, and parent is bound, so a null parent is
   * rejected up front with a NullPointerException naming it.
   */
  @NonNull
  public static TrackerScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.tracker_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static TrackerScreenBinding bind(@NonNull View rootView) {
    // Recorded before each lookup so a break leaves the failing id for the error message.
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

      id = R.id.tracker;
      TrackerView tracker = ViewBindings.findChildViewById(rootView, id);
      if (tracker == null) {
        break missingId;
      }

      return new TrackerScreenBinding(rootView, appBar, progress, toolbar, tracker);
    }
    // If tracker is the only view missing, the first three lookups pass, id holds R.id.tracker,
    // and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
