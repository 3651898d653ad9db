/*
 * Navigation screen for creating a place at a given map point. It opens a PlaceUpdateScreenView
 * set to that point, and it is written to a parcel as just the LatLng, which CREATOR reads back in
 * the same order to rebuild the screen through create.
 */
package ee.galrazo.app.android.application.place;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

@AutoValue
public abstract class PlaceCreateScreen extends BaseViewScreen {

    /**
     * The point must be non-null; the value class throws NullPointerException otherwise.
     */
    public static PlaceCreateScreen create(LatLng latLng) {
        return new AutoValue_PlaceCreateScreen(latLng);
    }

    protected abstract LatLng latLng();

    @Override
    public int getId() {
        return R.id.placeCreateScreen;
    }

    @Override
    public View createView(Context context) {
        // Reuses PlaceUpdateScreenView, started at the stored point.
        return new PlaceUpdateScreenView(context)
                .setLatLng(false, latLng());
    }

    public static final Parcelable.Creator<PlaceCreateScreen>
            CREATOR = new Parcelable.ClassLoaderCreator<PlaceCreateScreen>() {

        // The class loader is not used; the parcel holds only the LatLng that writeToParcel wrote.
        @Override
        public PlaceCreateScreen createFromParcel(Parcel in, ClassLoader loader) {
            LatLng latLng = LatLng.CREATOR.createFromParcel(in);

            return create(latLng);
        }

        @Override
        public PlaceCreateScreen createFromParcel(Parcel in) {
            return createFromParcel(in, null);
        }

        @Override
        public PlaceCreateScreen[] newArray(int size) {
            return new PlaceCreateScreen[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Must stay in step with createFromParcel: anything written here has to be read there in
        // the same order.
        latLng().writeToParcel(out, flags);
    }

}
