/*
 * Looks up the six text views and the gender image of a DogInfoView's full-info layout in a source
 * view and stores them in the view's fields; unbind sets them back to null. Each binding object
 * supports one unbind, after which its target reference is gone and a second call throws
 * IllegalStateException.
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

public class DogInfoView_ViewBinding implements Unbinder {
  private DogInfoView target;

  @UiThread
  public DogInfoView_ViewBinding(DogInfoView target) {
    // Using the target as its own source suits DogInfoView, which inflates its layout into itself
    // before binding.
    this(target, target);
  }

  @UiThread
  public DogInfoView_ViewBinding(DogInfoView target, View source) {
    this.target = target;

    // Each lookup fails at once, with an exception naming the field, if an id is missing or the
    // view has another type.
    target.dogNameView = Utils.findRequiredViewAsType(source, R.id.dogFullName, "field 'dogNameView'", TextView.class);
    target.dogBirthView = Utils.findRequiredViewAsType(source, R.id.dogDOB, "field 'dogBirthView'", TextView.class);
    target.dogBreedView = Utils.findRequiredViewAsType(source, R.id.dogBreed, "field 'dogBreedView'", TextView.class);
    target.dogDescription = Utils.findRequiredViewAsType(source, R.id.dogDescription, "field 'dogDescription'", TextView.class);
    target.dogChipCode = Utils.findRequiredViewAsType(source, R.id.dogChipCode, "field 'dogChipCode'", TextView.class);
    target.dogKennelCode = Utils.findRequiredViewAsType(source, R.id.dogKennelCode, "field 'dogKennelCode'", TextView.class);
    target.dogGenderView = Utils.findRequiredViewAsType(source, R.id.dogGender, "field 'dogGenderView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DogInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets a repeated unbind be detected.
    this.target = null;

    target.dogNameView = null;
    target.dogBirthView = null;
    target.dogBreedView = null;
    target.dogDescription = null;
    target.dogChipCode = null;
    target.dogKennelCode = null;
    target.dogGenderView = null;
  }
}
