/*
 * Looks up the name, breed and gender views of one dog list row under the row's root view and
 * stores them in the holder's fields. Each lookup throws if its id is missing or the view has the
 * wrong type. unbind clears those fields once and throws if it is called again.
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

public class DogListView$DogListAdapter$DogListViewHolder_ViewBinding implements Unbinder {
  private DogListView.DogListAdapter.DogListViewHolder target;

  @UiThread
  public DogListView$DogListAdapter$DogListViewHolder_ViewBinding(
      DogListView.DogListAdapter.DogListViewHolder target, View source) {
    this.target = target;

    // The quoted description is only used in the error message when the view cannot be found or
    // cast.
    target.dogNameView = Utils.findRequiredViewAsType(source, R.id.dogListItemName, "field 'dogNameView'", TextView.class);
    target.dogBreedView = Utils.findRequiredViewAsType(source, R.id.dogListItemBreed, "field 'dogBreedView'", TextView.class);
    target.dogGenderView = Utils.findRequiredViewAsType(source, R.id.dogGender, "field 'dogGenderView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DogListView.DogListAdapter.DogListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dogNameView = null;
    target.dogBreedView = null;
    target.dogGenderView = null;
  }
}
