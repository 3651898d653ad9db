/*
 * Binds the dog list screen's views after its layout is inflated straight into a parent supplied
 * by the caller. inflate adds the layout's views to that parent and then binds the parent itself,
 * so getRoot returns the caller's container rather than a new view. bind finds the app bar, create
 * button, progress view and toolbar among the root's descendants. It fails with a
 * NullPointerException naming the first id it cannot find.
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

public final class DogListScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FloatingActionButton dogCreateButton;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  private DogListScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull FloatingActionButton dogCreateButton, @NonNull ProgressView progress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dogCreateButton = dogCreateButton;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DogListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached into it, and a null parent is rejected
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind receives
    // parent rather than the result of this call.
    inflater.inflate(R.layout.dog_list_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static DogListScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order appBar, dogCreateButton, progress, toolbar. id tracks the current
    // one, so the message names the first absent view.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.dogCreateButton;
      FloatingActionButton dogCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (dogCreateButton == null) {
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

      return new DogListScreenBinding(rootView, appBar, dogCreateButton, progress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
