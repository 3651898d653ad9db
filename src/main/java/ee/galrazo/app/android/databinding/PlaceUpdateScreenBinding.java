/*
 * Binds the views of the place_update_screen layout, whose contents are inflated directly into a
 * parent the caller supplies instead of under a root of their own. After inflation, that parent is
 * the binding's root. bind then looks beneath it for the app bar, the place update view, the
 * progress view and the toolbar, and throws on the first one that is absent.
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
import ee.galrazo.app.android.application.place.PlaceUpdateView;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class PlaceUpdateScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final PlaceUpdateView placeUpdate;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  private PlaceUpdateScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull PlaceUpdateView placeUpdate, @NonNull ProgressView progress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.placeUpdate = placeUpdate;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached form here: a parent is required, and getRoot on the returned binding
   * gives back that same parent.
   */
  @NonNull
  public static PlaceUpdateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent", before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so they become its children and
    // the lookups in bind can find them.
    inflater.inflate(R.layout.place_update_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static PlaceUpdateScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run in the order appBar, placeUpdate, progress, toolbar. id carries the last
    // attempted lookup out of the block, so the earliest missing view in that order is the one
    // reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.placeUpdate;
      PlaceUpdateView placeUpdate = ViewBindings.findChildViewById(rootView, id);
      if (placeUpdate == null) {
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

      return new PlaceUpdateScreenBinding(rootView, appBar, placeUpdate, progress, toolbar);
    }
    // If, for example, appBar and placeUpdate are found but progress is not, the message ends with
    // a name ending in id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
