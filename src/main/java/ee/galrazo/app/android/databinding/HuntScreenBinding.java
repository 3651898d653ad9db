/*
 * Binds the hunt-screen layout, whose views are inflated straight into a caller-supplied parent,
 * so the binding's root is that parent rather than a view of its own. inflate adds the layout's
 * views to parent and passes parent to bind. bind looks up the app bar, hunt view, progress view
 * and toolbar beneath it in that order, and throws naming the first ID not found.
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
import ee.galrazo.app.android.application.hunt.HuntView;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class HuntScreenBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view the caller passed to bind, usually the parent
   * given to inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final HuntView hunt;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  private HuntScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull HuntView hunt, @NonNull ProgressView progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.hunt = hunt;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required, because inflation attaches the views to it and bind then searches it.
   */
  @NonNull
  public static HuntScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, so no addView call follows; the
    // views it added are found by searching parent.
    inflater.inflate(R.layout.hunt_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static HuntScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.hunt;
      HuntView hunt = ViewBindings.findChildViewById(rootView, id);
      if (hunt == null) {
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

      return new HuntScreenBinding(rootView, appBar, hunt, progress, toolbar);
    }
    // id names the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
