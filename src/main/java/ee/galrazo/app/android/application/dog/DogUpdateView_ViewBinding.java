/*
 * Finds the gender spinner and six text fields of a DogUpdateView by id and assigns them to its
 * bound fields; unbind nulls the same seven fields and allows one call. The birth-date field is
 * not among them because the view looks it up itself.
 */
package ee.galrazo.app.android.application.dog;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ee.galrazo.app.android.R;

public class DogUpdateView_ViewBinding implements Unbinder {
  private DogUpdateView target;

  @UiThread
  public DogUpdateView_ViewBinding(DogUpdateView target) {
    // The single-argument form searches under the view itself.
    this(target, target);
  }

  @UiThread
  public DogUpdateView_ViewBinding(DogUpdateView target, View source) {
    this.target = target;

    // The spinner must exist under that id with type Spinner, otherwise the lookup throws with the
    // quoted field name in its message.
    target.dogGenderSpinner = Utils.findRequiredViewAsType(source, R.id.dogGenderSpinner, "field 'dogGenderSpinner'", Spinner.class);
    // The text fields are looked up by ids with the dogCreate prefix, so the layout the view
    // inflates must define those ids.
    target.dogNameView = Utils.findRequiredViewAsType(source, R.id.dogCreateName, "field 'dogNameView'", EditText.class);
    target.dogNicknameView = Utils.findRequiredViewAsType(source, R.id.dogCreateNickname, "field 'dogNicknameView'", EditText.class);
    target.dogBreedView = Utils.findRequiredViewAsType(source, R.id.dogCreateBreed, "field 'dogBreedView'", EditText.class);
    target.dogDescriptionView = Utils.findRequiredViewAsType(source, R.id.dogCreateDescription, "field 'dogDescriptionView'", EditText.class);
    target.dogCodeView = Utils.findRequiredViewAsType(source, R.id.dogCreateCode, "field 'dogCodeView'", EditText.class);
    target.dogKennelView = Utils.findRequiredViewAsType(source, R.id.dogCreateKennel, "field 'dogKennelView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DogUpdateView target = this.target;
    // The target is cleared on the first call, so a repeated unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields are nulled; other view state, such as the dog field, is left as is.
    target.dogGenderSpinner = null;
    target.dogNameView = null;
    target.dogNicknameView = null;
    target.dogBreedView = null;
    target.dogDescriptionView = null;
    target.dogCodeView = null;
    target.dogKennelView = null;
  }
}
