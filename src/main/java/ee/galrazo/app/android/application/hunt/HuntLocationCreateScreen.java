/*
 * Describes a navigation screen for creating a hunt location at a given map coordinate, and can
 * write itself to a Parcel and restore from one. Its view is the place-editing view, preset with
 * that coordinate. Only the LatLng is written to the Parcel, so CREATOR must read exactly what
 * writeToParcel writes, in the same order.
 */
package ee.galrazo.app.android.application.hunt;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.place.PlaceUpdateScreenView;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

@AutoValue
public abstract class HuntLocationCreateScreen extends BaseViewScreen {
    public static final Parcelable.Creator<HuntLocationCreateScreen> CREATOR =
            new ClassLoaderCreator<HuntLocationCreateScreen>() {
                @Override
                public HuntLocationCreateScreen createFromParcel(Parcel source, ClassLoader loader) {
                    // Reads back the single LatLng written by writeToParcel; the class loader is
                    // not needed for it.
                    return HuntLocationCreateScreen.create(LatLng.CREATOR.createFromParcel(source));
                }

                @Override
                public HuntLocationCreateScreen createFromParcel(Parcel source) {
                    return createFromParcel(source, null);
                }

                @Override
                public HuntLocationCreateScreen[] newArray(int i) {
                    return new HuntLocationCreateScreen[i];
                }
            };

    @Override
    public View createView(Context context) {
        // A new editing view is built on every call, seeded with the stored coordinate.
        return new PlaceUpdateScreenView(context).setLatLng(true, latLng());
    }

    /**
     * The AutoValue class holding latLng is instantiated here, so this factory is the one place
     * instances are built, including when they are restored from a Parcel.
     */
    public static HuntLocationCreateScreen create(LatLng latLng) {
        return new AutoValue_HuntLocationCreateScreen(latLng);
    }

    @Override
    public int getId() {
        return R.id.huntLocationCreateScreen;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        latLng().writeToParcel(out, flags);
    }

    /**
     * The coordinate of the new location; it is the screen's entire state.
     */
    protected abstract LatLng latLng();
}
