/*
 * Binds the dog layout. Its LinearLayout root doubles as dogContainer and holds name, breed and
 * birth texts, a gender image with its container, an info container, a nested
 * dogContainerdogContainer and a NoScrollExpandableListView. inflate builds the tree and can
 * attach it to a parent. bind resolves eight children in a fixed order and throws on the first
 * absent one, so a returned binding has all nine view fields set.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.dog.NoScrollExpandableListView;

public final class DogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dogBirth;

  @NonNull
  public final TextView dogBreed;

  /**
   * dogContainer is the same object as rootView, not a looked-up child.
   */
  @NonNull
  public final LinearLayout dogContainer;

  /**
   * This field is a separate child found by its own id and is distinct from the root.
   */
  @NonNull
  public final LinearLayout dogContainerdogContainer;

  /**
   * The field name differs from its layout id, dog_expandable.
   */
  @NonNull
  public final NoScrollExpandableListView dogExpandable;

  @NonNull
  public final ImageView dogGender;

  @NonNull
  public final LinearLayout dogGenderContainer;

  @NonNull
  public final LinearLayout dogInfoContainer;

  @NonNull
  public final TextView dogName;

  private DogBinding(@NonNull LinearLayout rootView, @NonNull TextView dogBirth,
      @NonNull TextView dogBreed, @NonNull LinearLayout dogContainer,
      @NonNull LinearLayout dogContainerdogContainer,
      @NonNull NoScrollExpandableListView dogExpandable, @NonNull ImageView dogGender,
      @NonNull LinearLayout dogGenderContainer, @NonNull LinearLayout dogInfoContainer,
      @NonNull TextView dogName) {
    this.rootView = rootView;
    this.dogBirth = dogBirth;
    this.dogBreed = dogBreed;
    this.dogContainer = dogContainer;
    this.dogContainerdogContainer = dogContainerdogContainer;
    this.dogExpandable = dogExpandable;
    this.dogGender = dogGender;
    this.dogGenderContainer = dogGenderContainer;
    this.dogInfoContainer = dogInfoContainer;
    this.dogName = dogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.dog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView dogBirth = ViewBindings.findChildViewById(rootView, R.id.dogBirth);
      if (dogBirth == null) {
        id = R.id.dogBirth;
        break missingId;
      }
      TextView dogBreed = ViewBindings.findChildViewById(rootView, R.id.dogBreed);
      if (dogBreed == null) {
        id = R.id.dogBreed;
        break missingId;
      }
      // The root is cast partway through the block, after the dogBirth and dogBreed lookups. So a
      // root that lacks either of those views reports the missing id, not a ClassCastException. A
      // root of the wrong type that has both views fails here instead.
      LinearLayout dogContainer = (LinearLayout) rootView;
      LinearLayout dogContainerdogContainer = ViewBindings.findChildViewById(rootView, R.id.dogContainerdogContainer);
      if (dogContainerdogContainer == null) {
        id = R.id.dogContainerdogContainer;
        break missingId;
      }
      // The layout id is dog_expandable, not dogExpandable. Renaming either side means keeping
      // R.id.dog_expandable in step here.
      NoScrollExpandableListView dogExpandable = ViewBindings.findChildViewById(rootView, R.id.dog_expandable);
      if (dogExpandable == null) {
        id = R.id.dog_expandable;
        break missingId;
      }
      ImageView dogGender = ViewBindings.findChildViewById(rootView, R.id.dogGender);
      if (dogGender == null) {
        id = R.id.dogGender;
        break missingId;
      }
      LinearLayout dogGenderContainer = ViewBindings.findChildViewById(rootView, R.id.dogGenderContainer);
      if (dogGenderContainer == null) {
        id = R.id.dogGenderContainer;
        break missingId;
      }
      LinearLayout dogInfoContainer = ViewBindings.findChildViewById(rootView, R.id.dogInfoContainer);
      if (dogInfoContainer == null) {
        id = R.id.dogInfoContainer;
        break missingId;
      }
      TextView dogName = ViewBindings.findChildViewById(rootView, R.id.dogName);
      if (dogName == null) {
        id = R.id.dogName;
        break missingId;
      }
      return new DogBinding((LinearLayout) rootView, dogBirth, dogBreed, dogContainer,
          dogContainerdogContainer, dogExpandable, dogGender, dogGenderContainer, dogInfoContainer,
          dogName);
    }
    // The resource name of the first missing id goes into the message. For example, if dogGender
    // is absent, the message ends with its name of the form package:id/dogGender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
