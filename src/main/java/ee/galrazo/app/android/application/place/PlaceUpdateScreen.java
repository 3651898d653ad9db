/*
 * Navigation screen for editing an existing place. It carries one Place, builds a
 * PlaceUpdateScreenView from it in non-hunting mode, and parcels itself as just that place.
 */
package ee.galrazo.app.android.application.place;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;
import ee.galrazo.app.android.model.Place;

@AutoValue
public abstract class PlaceUpdateScreen extends BaseViewScreen {

  /**
   * Reads back exactly what writeToParcel writes, a single Place, so the two must change together;
   * the class loader argument is not used.
   */
  public static final Parcelable.Creator<PlaceUpdateScreen> CREATOR
      = new Parcelable.ClassLoaderCreator<PlaceUpdateScreen>() {
    @Override public PlaceUpdateScreen createFromParcel(Parcel source, ClassLoader loader) {
      return PlaceUpdateScreen.create(Place.CREATOR.createFromParcel(source));
    }

    @Override public PlaceUpdateScreen createFromParcel(Parcel source) {
      return createFromParcel(source, null);
    }

    @Override public PlaceUpdateScreen[] newArray(int size) { return new PlaceUpdateScreen[size]; }
  };

  public static PlaceUpdateScreen create(Place place) {
    return new AutoValue_PlaceUpdateScreen(place);
  }

  @Override public int getId() { return R.id.placeUpdateScreen; }

  @Override public View createView(Context context) {
    // Passing false selects the plain update title and keeps the owner and share fields visible.
    return new PlaceUpdateScreenView(context).setPlace(false, place());
  }

  @Override public void writeToParcel(Parcel dest, int flags) { place().writeToParcel(dest, flags); }

  protected abstract Place place();
}
