/*
 * Looks up the seven input widgets of a dog creation form in a source view and stores them in the
 * matching fields of a DogCreateView. Construction does every lookup at once, and unbind clears
 * the fields again. Each binding supports only one unbind, because it drops its reference to the
 * target first and throws on a second call.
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

public class DogCreateView_ViewBinding implements Unbinder {
  private DogCreateView target;

  @UiThread
  public DogCreateView_ViewBinding(DogCreateView target) {
    // The one-argument form searches the target itself for its child views, which suits a view
    // that inflated its own layout.
    this(target, target);
  }

  @UiThread
  public DogCreateView_ViewBinding(DogCreateView target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is of
    // another class, so a layout missing any of these ids fails here rather than later on a null
    // field.
    target.dogGenderSpinner = Utils.findRequiredViewAsType(source, R.id.dogGenderSpinner, "field 'dogGenderSpinner'", Spinner.class);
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
    DogCreateView target = this.target;
    // Reading and then clearing the target first lets a repeated unbind be detected and rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dogGenderSpinner = null;
    target.dogNameView = null;
    target.dogNicknameView = null;
    target.dogBreedView = null;
    target.dogDescriptionView = null;
    target.dogCodeView = null;
    target.dogKennelView = null;
  }
}
