/*
 * Holds typed references to the app bar, progress view and toolbar of the target_screen layout, so
 * callers look each view up only once. inflate adds the layout's views directly into the given
 * parent and then passes that same parent to bind, so the parent becomes the root that getRoot
 * returns. bind finds each required view by id and either builds the holder or throws an error
 * naming the first id it could not find.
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
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class TargetScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  private TargetScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull ProgressView progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views go straight into it and it then serves as
    // the binding root; a null parent fails here with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.target_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static TargetScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    // The lookups run in the order the fields are declared, and each one stores its id before
    // searching. Breaking out of this block therefore leaves id set to the first missing view, and
    // later views are not checked.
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

      return new TargetScreenBinding(rootView, appBar, progress, toolbar);
    }
    // getResourceName returns the package:type/entry form of the id, so a missing toolbar gives a
    // message that ends in "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
