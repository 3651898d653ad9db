/*
 * Describes a navigation screen for editing an existing hunt location, and can be restored from a
 * Parcel. Its view is the same place-editing view, filled with a Place built from the stored
 * HuntLocation. Only the HuntLocation is parceled, and CREATOR reads it back through
 * HuntLocation.CREATOR before rebuilding the screen with create, so writing and reading must stay
 * in step.
 */
package ee.galrazo.app.android.application.hunt;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.place.PlaceUpdateScreenView;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.Place;

@AutoValue
public abstract class HuntLocationUpdateScreen extends BaseViewScreen {
    public static final Parcelable.Creator<HuntLocationUpdateScreen> CREATOR =
            new ClassLoaderCreator<HuntLocationUpdateScreen>() {
                @Override
                public HuntLocationUpdateScreen createFromParcel(Parcel source, ClassLoader loader) {
                    // Rebuilds the screen through create from the one HuntLocation written by
                    // writeToParcel; the class loader is not used.
                    return HuntLocationUpdateScreen.create(HuntLocation.CREATOR.createFromParcel(source));
                }

                @Override
                public HuntLocationUpdateScreen createFromParcel(Parcel source) {
                    return createFromParcel(source, null);
                }

                @Override
                public HuntLocationUpdateScreen[] newArray(int i) {
                    return new HuntLocationUpdateScreen[i];
                }
            };

    @Override
    public View createView(Context context) {
        // The HuntLocation is converted to a Place before it reaches the view, since setPlace
        // takes a Place.
        return new PlaceUpdateScreenView(context).setPlace(true, Place.create(huntLocation()));
    }

    public static HuntLocationUpdateScreen create(HuntLocation huntLocation) {
        return new AutoValue_HuntLocationUpdateScreen(huntLocation);
    }

    @Override
    public int getId() {
        return R.id.huntLocationUpdateScreen;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        huntLocation().writeToParcel(out, flags);
    }

    /**
     * The edited entry; it is both the entire parceled state and the seed for the view.
     */
    protected abstract HuntLocation huntLocation();
}
