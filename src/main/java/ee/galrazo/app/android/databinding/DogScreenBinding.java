/*
 * Binds the single-dog screen, whose layout is inflated directly into a required parent that then
 * serves as the binding's root. inflate attaches the layout to the parent and binds the parent.
 * bind collects the app bar, the DogView, the progress view and the toolbar from the root's
 * descendants. If any of them is absent, bind throws a NullPointerException carrying the resource
 * name of that id.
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
import ee.galrazo.app.android.application.dog.DogView;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class DogScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DogView dog;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  private DogScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull DogView dog, @NonNull ProgressView progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dog = dog;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DogScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails fast with the message "parent", since inflation must attach into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dog_screen, parent);
    // Binding the parent works because inflation placed the layout's views beneath it; only the
    // parent's descendants are searched, never the parent itself.
    return bind(parent);
  }

  @NonNull
  public static DogScreenBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, the break reports the first of appBar, dog,
    // progress and toolbar that is missing.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.dog;
      DogView dog = ViewBindings.findChildViewById(rootView, id);
      if (dog == null) {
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

      return new DogScreenBinding(rootView, appBar, dog, progress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
