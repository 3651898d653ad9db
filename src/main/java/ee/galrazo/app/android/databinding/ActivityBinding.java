/*
 * Wraps the activity layout. inflate builds the view tree and passes its root to bind. bind casts
 * the root to a FrameLayout, looks up the one required child, and returns a binding holding both.
 * If the child is absent, it throws NullPointerException naming the missing id. The root is
 * exposed twice: as rootView through getRoot, and as godContainer for callers.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.home.HomeScreenView;

public final class ActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout godContainer;

  @NonNull
  public final HomeScreenView homeScreen;

  private ActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout godContainer,
      @NonNull HomeScreenView homeScreen) {
    this.rootView = rootView;
    this.godContainer = godContainer;
    this.homeScreen = homeScreen;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it. If attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a FrameLayout fails with
    // ClassCastException first.
    FrameLayout godContainer = (FrameLayout) rootView;

    int id;
    missingId: {
      HomeScreenView homeScreen = ViewBindings.findChildViewById(rootView, R.id.homeScreen);
      if (homeScreen == null) {
        id = R.id.homeScreen;
        break missingId;
      }

      return new ActivityBinding((FrameLayout) rootView, godContainer, homeScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
