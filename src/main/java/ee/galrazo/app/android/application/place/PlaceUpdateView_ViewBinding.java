/*
 * Looks up six child views of a source view by id and stores them in fields of a PlaceUpdateView,
 * then clears those fields again on unbind. The one-argument constructor searches the target view
 * itself. unbind works only once, because it drops the stored target and a second call throws.
 */
package ee.galrazo.app.android.application.place;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.widget.LatLngView;

public class PlaceUpdateView_ViewBinding implements Unbinder {
  private PlaceUpdateView target;

  @UiThread
  public PlaceUpdateView_ViewBinding(PlaceUpdateView target) {
    this(target, target);
  }

  @UiThread
  public PlaceUpdateView_ViewBinding(PlaceUpdateView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name appears in the error. A layout without any one of these ids therefore
    // breaks construction.
    target.typeView = Utils.findRequiredViewAsType(source, R.id.placeUpdateType, "field 'typeView'", PlaceTypeView.class);
    target.latLngView = Utils.findRequiredViewAsType(source, R.id.placeUpdateLatLng, "field 'latLngView'", LatLngView.class);
    target.ownerLabelView = Utils.findRequiredViewAsType(source, R.id.placeUpdateOwnerLabel, "field 'ownerLabelView'", TextInputLayout.class);
    target.ownerView = Utils.findRequiredViewAsType(source, R.id.placeUpdateOwner, "field 'ownerView'", EditText.class);
    target.notesView = Utils.findRequiredViewAsType(source, R.id.placeUpdateNotes, "field 'notesView'", EditText.class);
    target.placeSharesView = Utils.findRequiredViewAsType(source, R.id.placeUpdateShares, "field 'placeSharesView'", PlaceSharesView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceUpdateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the view fields are nulled, so a repeated unbind hits
    // the check above instead of running again.
    this.target = null;

    target.typeView = null;
    target.latLngView = null;
    target.ownerLabelView = null;
    target.ownerView = null;
    target.notesView = null;
    target.placeSharesView = null;
  }
}
