/*
 * Binds the user_license_screen layout to its app bar, progress view, toolbar and UserLicenseView;
 * the layout is inflated straight into a parent the caller supplies. inflate adds the layout's
 * children to parent and binds parent, so the root is that parent and not a view from the layout.
 * bind checks the four views in order and throws a NullPointerException naming the first missing
 * one.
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
import ee.galrazo.app.android.application.user.UserLicenseView;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class UserLicenseScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final UserLicenseView userLicense;

  private UserLicenseScreenBinding(@NonNull final View rootView, @NonNull final AppBarLayout appBar,
      @NonNull final ProgressView progress, @NonNull final Toolbar toolbar,
      @NonNull final UserLicenseView userLicense) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.progress = progress;
    this.toolbar = toolbar;
    this.userLicense = userLicense;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLicenseScreenBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent with the two-argument inflate means the children attach to parent, hence
    // bind runs on parent.
    inflater.inflate(R.layout.user_license_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static UserLicenseScreenBinding bind(@NonNull final View rootView) {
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

      id = R.id.userLicense;
      // findChildViewById searches beneath rootView only, so rootView itself is never matched even
      // if it carries this id.
      UserLicenseView userLicense = ViewBindings.findChildViewById(rootView, id);
      if (userLicense == null) {
        break missingId;
      }

      return new UserLicenseScreenBinding(rootView, appBar, progress, toolbar, userLicense);
    }
    // Reports the first missing id in lookup order, e.g. id/appBar when every view is absent.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
