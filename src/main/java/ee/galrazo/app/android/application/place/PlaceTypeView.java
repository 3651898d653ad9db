/*
 * An image button that shows a place type and lets the user pick one from a dialog. A click pushes
 * the current type into the dialog and shows it. While the view is attached, each type the
 * dialog's list emits becomes the view's type and closes the dialog. A null type shows a disabled
 * placeholder icon. setError adds an error background and a toast, and the background stays until
 * a non-null type is set. The type and the dialog's state go through a parcel in the Stateful
 * hooks, which the saved-instance-state overrides route through ViewSavedState.
 */
package ee.galrazo.app.android.application.place;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.model.Place;
import ee.galrazo.app.android.utils.ParcelUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

public class PlaceTypeView extends AppCompatImageView implements Stateful, View.OnClickListener {

  private final PlaceTypeListDialog dialog;
  private final CompositeDisposable disposables = new CompositeDisposable();
  /**
   * Null means no type has been chosen; callers read it through getType to validate before saving.
   */
  private Place.Type type = null;

  public PlaceTypeView(Context context) { this(context, null); }

  public PlaceTypeView(Context context, @Nullable AttributeSet attrs) { this(context, attrs, 0); }

  public PlaceTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Application.getApplicationComponent(context).inject(this);
    setOnClickListener(this);
    dialog = new PlaceTypeListDialog(context);
  }

  public void setType(@Nullable Place.Type type) {
    this.type = type;
    if (type == null) {
      setImageResource(R.drawable.ic_place_other_ui_disabled);
    } else {
      setImageResource(type.drawable());
      // Clears any error background left by setError; the null branch leaves it in place.
      setBackground(null);
    }
  }

  @Nullable public Place.Type getType() { return type; }

  public void setError() {
    setBackgroundResource(R.drawable.place_type_error_bg);
    Toast.makeText(getContext(), R.string.place_update_type_invalid, Toast.LENGTH_SHORT).show();
  }

  @Override public void onClick(View v) {
    dialog.setType(type);
    dialog.show();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Reapplies the image for the current type, since onRestoreState assigns the field directly
    // without updating the drawable.
    setType(type);

    // The subscription lives in disposables and ends in onDetachedFromWindow.
    disposables.add(dialog.getOnClick().subscribeWith(new DisposableObserver<Place.Type>() {
      @Override public void onNext(Place.Type type) {
        PlaceTypeView.this.setType(type);
        dialog.dismiss();
      }

      @Override public void onError(Throwable e) {}

      @Override public void onComplete() {}
    }));
  }

  @Override protected void onDetachedFromWindow() {
    disposables.dispose();
    dialog.dismiss();
    super.onDetachedFromWindow();
  }

  @Override public void onSaveState(Parcel parcel) {
    // Write order, type then dialog bundle, must match the read order in onRestoreState.
    ParcelUtils.writeParcelable(type, parcel, 0);
    parcel.writeBundle(dialog.onSaveInstanceState());
  }

  @Override public void onRestoreState(Parcel parcel) {
    type = ParcelUtils.readParcelable(Place.Type.CREATOR, parcel);
    dialog.onRestoreInstanceState(parcel.readBundle(getClass().getClassLoader()));
  }

  @Override protected Parcelable onSaveInstanceState() {
    return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {
    super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
  }

  /**
   * Dialog around one list view that is created with the dialog and installed as content only in
   * onCreate; setType forwards to the list so the current selection is shown.
   */
  static final class PlaceTypeListDialog extends AppCompatDialog {

    private final PlaceTypeListView placeTypeListView = new PlaceTypeListView(getContext());
    private Place.Type type;

    PlaceTypeListDialog(@NonNull Context context) {
      super(context);
      placeTypeListView.setId(R.id.placeTypeList);
      placeTypeListView.setType(type);
    }

    void setType(Place.Type type) {
      this.type = type;
      if (placeTypeListView != null) {
        placeTypeListView.setType(type);
      }
    }

    /**
     * Selections come straight from the list view's stream, so subscribers get them without any
     * dialog logic in between.
     */
    Observable<Place.Type> getOnClick() { return placeTypeListView.getOnClick(); }

    @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(placeTypeListView);
    }
  }
}
