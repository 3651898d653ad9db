/*
 * Binds the dog editing screen, inflating its layout into a required parent and treating that
 * parent as the binding root. Besides the app bar, progress view and toolbar, it exposes the
 * DogUpdateView found under id dogUpdate. bind checks each of the four in turn and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * field set.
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
import ee.galrazo.app.android.application.dog.DogUpdateView;
import ee.galrazo.app.android.widget.ProgressView;
import ee.galrazo.app.android.widget.Toolbar;

public final class DogUpdateScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final DogUpdateView dogUpdate;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final Toolbar toolbar;

  private DogUpdateScreenBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull DogUpdateView dogUpdate, @NonNull ProgressView progress,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.dogUpdate = dogUpdate;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DogUpdateScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout is always attached into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.dog_update_screen, parent);
    // The parent is bound, not the result of inflate, so getRoot returns the caller's container.
    return bind(parent);
  }

  @NonNull
  public static DogUpdateScreenBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order appBar, dogUpdate, progress, toolbar decides which id the message names
    // when more than one view is absent.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.dogUpdate;
      DogUpdateView dogUpdate = ViewBindings.findChildViewById(rootView, id);
      if (dogUpdate == null) {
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

      return new DogUpdateScreenBinding(rootView, appBar, dogUpdate, progress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
