/*
 * Binds the app bar, progress view and toolbar of the portal_screen layout. Its contents are
 * inflated directly into a parent, which then acts as the binding's root. bind checks the three
 * ids in order and throws for the first one not found beneath the given view.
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

public final class PortalScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  private PortalScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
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
  public static PortalScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // An explicit check turns a null parent into a NullPointerException with the message "parent",
    // before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent makes the layout's views parent's children, which is why bind is called
    // on parent rather than on a separate root.
    inflater.inflate(R.layout.portal_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static PortalScreenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Order is appBar, then progress, then toolbar. If appBar is missing, the other two are never
    // looked up.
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

      return new PortalScreenBinding(rootView, appBar, progress, toolbar);
    }
    // The numeric id is turned into its resource name so the message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
