/*
 * Holds direct references to one list row's root and its four views, so callers skip repeated id
 * lookups. Callers go through inflate, which builds the row's view tree and passes it to bind, or
 * they call bind on a tree they already have. bind resolves each view and hands them to the
 * private constructor. A missing view stops binding with a NullPointerException that names its
 * resource id.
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

public final class DogListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dogGender;

  /**
   * Same object as the root view; bind takes it from a cast, not from a search.
   */
  @NonNull
  public final LinearLayout dogListItem;

  @NonNull
  public final TextView dogListItemBreed;

  @NonNull
  public final LinearLayout dogListItemContainer;

  @NonNull
  public final TextView dogListItemName;

  private DogListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dogGender,
      @NonNull LinearLayout dogListItem, @NonNull TextView dogListItemBreed,
      @NonNull LinearLayout dogListItemContainer, @NonNull TextView dogListItemName) {
    this.rootView = rootView;
    this.dogGender = dogGender;
    this.dogListItem = dogListItem;
    this.dogListItemBreed = dogListItemBreed;
    this.dogListItemContainer = dogListItemContainer;
    this.dogListItemName = dogListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DogListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DogListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so the parent only supplies layout parameters and the
    // returned view is the row itself; attaching is done separately through addView.
    View root = inflater.inflate(R.layout.dog_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DogListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id holds the first absent view.
    // For example, if both dogGender and dogListItemName are absent, only dogGender is reported
    // and the later lookups never run.
    missingId: {
      id = R.id.dogGender;
      ImageView dogGender = ViewBindings.findChildViewById(rootView, id);
      if (dogGender == null) {
        break missingId;
      }

      // The row root must itself be a LinearLayout, or this cast throws ClassCastException instead
      // of the missing-id exception.
      LinearLayout dogListItem = (LinearLayout) rootView;

      id = R.id.dogListItemBreed;
      TextView dogListItemBreed = ViewBindings.findChildViewById(rootView, id);
      if (dogListItemBreed == null) {
        break missingId;
      }

      id = R.id.dogListItemContainer;
      LinearLayout dogListItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (dogListItemContainer == null) {
        break missingId;
      }

      id = R.id.dogListItemName;
      TextView dogListItemName = ViewBindings.findChildViewById(rootView, id);
      if (dogListItemName == null) {
        break missingId;
      }

      return new DogListItemBinding((LinearLayout) rootView, dogGender, dogListItem, dogListItemBreed,
          dogListItemContainer, dogListItemName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
