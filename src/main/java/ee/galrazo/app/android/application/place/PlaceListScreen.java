/*
 * Navigation screen for the place list. It has no fields, so restoring from a parcel reads nothing
 * and just creates a new instance; its view is a PlaceListScreenView.
 */
package ee.galrazo.app.android.application.place;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

@AutoValue
public abstract class PlaceListScreen extends BaseViewScreen {

    public static PlaceListScreen create() {
        return new AutoValue_PlaceListScreen();
    }

    @Override
    public int getId() {
        return R.id.placeListScreen;
    }

    @Override
    public View createView(Context context) {
        return new PlaceListScreenView(context);
    }

    public static final Parcelable.Creator<PlaceListScreen>
            CREATOR = new Parcelable.ClassLoaderCreator<PlaceListScreen>() {

        @Override
        public PlaceListScreen createFromParcel(Parcel in, ClassLoader classLoader) {
            return create();
        }

        @Override
        public PlaceListScreen createFromParcel(Parcel in) {
            // Delegates with a null loader, which the two-argument form ignores anyway.
            return createFromParcel(in, null);
        }

        @Override
        public PlaceListScreen[] newArray(int size) {
            return new PlaceListScreen[size];
        }
    };

}
