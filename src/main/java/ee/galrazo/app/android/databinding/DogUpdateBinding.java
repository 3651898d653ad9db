/*
 * Holds typed references to every control of the dog edit form: a birth-date text view, a gender
 * spinner, and six text inputs, each paired with its surrounding TextInputLayout. inflate creates
 * the form's view tree and passes it to bind, and bind can also be used on a tree inflated
 * elsewhere. bind resolves each view in a fixed order and stops at the first missing one with a
 * NullPointerException, so the constructor only receives a complete set. The form root also serves
 * as dogCreateContainer.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;

public final class DogUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dogBirthChoose;

  /**
   * Each TextInputEditText below is paired with a TextInputLayout of the same name plus Label, and
   * bind requires both halves of every pair.
   */
  @NonNull
  public final TextInputEditText dogCreateBreed;

  @NonNull
  public final TextInputLayout dogCreateBreedLabel;

  @NonNull
  public final TextInputEditText dogCreateCode;

  @NonNull
  public final TextInputLayout dogCreateCodeLabel;

  /**
   * Same object as the root view; bind takes it from the cast rather than from a search.
   */
  @NonNull
  public final LinearLayout dogCreateContainer;

  @NonNull
  public final TextInputEditText dogCreateDescription;

  @NonNull
  public final TextInputLayout dogCreateDescriptionLabel;

  @NonNull
  public final TextInputEditText dogCreateKennel;

  @NonNull
  public final TextInputLayout dogCreateKennelLabel;

  @NonNull
  public final TextInputEditText dogCreateName;

  @NonNull
  public final TextInputLayout dogCreateNameLabel;

  @NonNull
  public final TextInputEditText dogCreateNickname;

  @NonNull
  public final TextInputLayout dogCreateNicknameLabel;

  @NonNull
  public final Spinner dogGenderSpinner;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is ever null.
   */
  private DogUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView dogBirthChoose,
      @NonNull TextInputEditText dogCreateBreed, @NonNull TextInputLayout dogCreateBreedLabel,
      @NonNull TextInputEditText dogCreateCode, @NonNull TextInputLayout dogCreateCodeLabel,
      @NonNull LinearLayout dogCreateContainer, @NonNull TextInputEditText dogCreateDescription,
      @NonNull TextInputLayout dogCreateDescriptionLabel,
      @NonNull TextInputEditText dogCreateKennel, @NonNull TextInputLayout dogCreateKennelLabel,
      @NonNull TextInputEditText dogCreateName, @NonNull TextInputLayout dogCreateNameLabel,
      @NonNull TextInputEditText dogCreateNickname, @NonNull TextInputLayout dogCreateNicknameLabel,
      @NonNull Spinner dogGenderSpinner) {
    this.rootView = rootView;
    this.dogBirthChoose = dogBirthChoose;
    this.dogCreateBreed = dogCreateBreed;
    this.dogCreateBreedLabel = dogCreateBreedLabel;
    this.dogCreateCode = dogCreateCode;
    this.dogCreateCodeLabel = dogCreateCodeLabel;
    this.dogCreateContainer = dogCreateContainer;
    this.dogCreateDescription = dogCreateDescription;
    this.dogCreateDescriptionLabel = dogCreateDescriptionLabel;
    this.dogCreateKennel = dogCreateKennel;
    this.dogCreateKennelLabel = dogCreateKennelLabel;
    this.dogCreateName = dogCreateName;
    this.dogCreateNameLabel = dogCreateNameLabel;
    this.dogCreateNickname = dogCreateNickname;
    this.dogCreateNicknameLabel = dogCreateNicknameLabel;
    this.dogGenderSpinner = dogGenderSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated form gets no layout parameters from a container and is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed here as false and handled below through addView, so root stays the form
    // itself and bind searches the right tree.
    View root = inflater.inflate(R.layout.dog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DogUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen searches run in this order, and id is set before each one, so on a break it holds
    // the first absent view's id. For example, if dogCreateCode and dogGenderSpinner are both
    // missing, the message names dogCreateCode and the spinner is never searched.
    missingId: {
      id = R.id.dogBirthChoose;
      TextView dogBirthChoose = ViewBindings.findChildViewById(rootView, id);
      if (dogBirthChoose == null) {
        break missingId;
      }

      id = R.id.dogCreateBreed;
      TextInputEditText dogCreateBreed = ViewBindings.findChildViewById(rootView, id);
      if (dogCreateBreed == null) {
        break missingId;
      }

      id = R.id.dogCreateBreedLabel;
      // A label is looked up separately from its field, so a form that has a field but lacks its
      // label still fails binding.
      TextInputLayout dogCreateBreedLabel = ViewBindings.findChildViewById(rootView, id);
      if (dogCreateBreedLabel == null) {
        break missingId;
      }

      id = R.id.dogCreateCode;
      TextInputEditText dogCreateCode = ViewBindings.findChildViewById(rootView, id);
      if (dogCreateCode == null) {
        break missingId;
      }

      id = R.id.dogCreateCodeLabel;
      TextInputLayout dogCreateCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (dogCreateCodeLabel == null) {
        break missingId;
      }

      // Not searched: the root must be a LinearLayout, or this cast throws ClassCastException
      // before the remaining lookups run.
      LinearLayout dogCreateContainer = (LinearLayout) rootView;

      id = R.id.dogCreateDescription;
      TextInputEditText dogCreateDescription = ViewBindings.findChildViewById(rootView, id);
      if (dogCreateDescription == null) {
        break missingId;
      }

      id = R.id.dogCreateDescriptionLabel;
      TextInputLayout dogCreateDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (dogCreateDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.dogCreateKennel;
      TextInputEditText dogCreateKennel = ViewBindings.findChildViewById(rootView, id);
      if (dogCreateKennel == null) {
        break missingId;
      }

      id = R.id.dogCreateKennelLabel;
      TextInputLayout dogCreateKennelLabel = ViewBindings.findChildViewById(rootView, id);
      if (dogCreateKennelLabel == null) {
        break missingId;
      }

      id = R.id.dogCreateName;
      TextInputEditText dogCreateName = ViewBindings.findChildViewById(rootView, id);
      if (dogCreateName == null) {
        break missingId;
      }

      id = R.id.dogCreateNameLabel;
      TextInputLayout dogCreateNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (dogCreateNameLabel == null) {
        break missingId;
      }

      id = R.id.dogCreateNickname;
      TextInputEditText dogCreateNickname = ViewBindings.findChildViewById(rootView, id);
      if (dogCreateNickname == null) {
        break missingId;
      }

      id = R.id.dogCreateNicknameLabel;
      TextInputLayout dogCreateNicknameLabel = ViewBindings.findChildViewById(rootView, id);
      if (dogCreateNicknameLabel == null) {
        break missingId;
      }

      id = R.id.dogGenderSpinner;
      Spinner dogGenderSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dogGenderSpinner == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already assigned to dogCreateContainer.
      return new DogUpdateBinding((LinearLayout) rootView, dogBirthChoose, dogCreateBreed,
          dogCreateBreedLabel, dogCreateCode, dogCreateCodeLabel, dogCreateContainer,
          dogCreateDescription, dogCreateDescriptionLabel, dogCreateKennel, dogCreateKennelLabel,
          dogCreateName, dogCreateNameLabel, dogCreateNickname, dogCreateNicknameLabel,
          dogGenderSpinner);
    }
    // Reached only through a break; the numeric id is converted to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
