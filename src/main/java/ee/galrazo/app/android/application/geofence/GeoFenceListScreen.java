/*
 * Describes the geofence list screen for the app's screen navigation. The screen holds no fields,
 * so its Parcelable creator reads nothing and returns a fresh instance from create. Its id is a
 * fixed resource id, and createView builds a GeoFenceListScreenView for the given context.
 */
package ee.galrazo.app.android.application.geofence;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

@AutoValue
public abstract class GeoFenceListScreen extends BaseViewScreen {

    /**
     * A ClassLoaderCreator, so both createFromParcel overloads end in create(); the parcel is
     * never read.
     */
    public static final Parcelable.Creator<GeoFenceListScreen> CREATOR = new Parcelable.ClassLoaderCreator<GeoFenceListScreen>() {
        @Override
        public GeoFenceListScreen createFromParcel(Parcel source, ClassLoader loader) {
            return GeoFenceListScreen.create();
        }

        @Override
        public GeoFenceListScreen createFromParcel(Parcel source) {
            // Passes a null loader, which the other overload ignores.
            return createFromParcel(source, null);
        }

        @Override
        public GeoFenceListScreen[] newArray(int size) {
            return new GeoFenceListScreen[size];
        }
    };

    @Override
    public int getId() {
        return R.id.geoFenceListScreen;
    }

    public static GeoFenceListScreen create() {
        return new AutoValue_GeoFenceListScreen();
    }

    @Override
    public View createView(Context context) {
        return new GeoFenceListScreenView(context);
    }
}
