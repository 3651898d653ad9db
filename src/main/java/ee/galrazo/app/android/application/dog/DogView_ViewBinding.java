/*
 * Looks up a DogView's name, birth and breed text views and its gender image view by id under a
 * source view and assigns them to its fields; unbind nulls all four and may run only once.
 */
package ee.galrazo.app.android.application.dog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class DogView_ViewBinding implements Unbinder {
  private DogView target;

  @UiThread
  public DogView_ViewBinding(DogView target) {
    // The single-argument form uses the target as the search root.
    this(target, target);
  }

  @UiThread
  public DogView_ViewBinding(DogView target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted field name appears in
    // the error.
    target.dogNameView = Utils.findRequiredViewAsType(source, R.id.dogName, "field 'dogNameView'", TextView.class);
    target.dogBirthView = Utils.findRequiredViewAsType(source, R.id.dogBirth, "field 'dogBirthView'", TextView.class);
    target.dogBreedView = Utils.findRequiredViewAsType(source, R.id.dogBreed, "field 'dogBreedView'", TextView.class);
    // The gender field is checked as an ImageView, unlike the three TextView fields.
    target.dogGenderView = Utils.findRequiredViewAsType(source, R.id.dogGender, "field 'dogGenderView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DogView target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dogNameView = null;
    target.dogBirthView = null;
    target.dogBreedView = null;
    target.dogGenderView = null;
  }
}
