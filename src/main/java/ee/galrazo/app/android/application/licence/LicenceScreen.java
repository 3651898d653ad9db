/*
 * Describes the licence screen as a navigation destination: create builds an instance, getId
 * returns R.id.settingsScreen as its id, and createView builds a LicenceScreenView for it. The
 * screen holds no fields, so the Parcelable creator reads nothing and rebuilds a fresh instance
 * through create.
 */
package ee.galrazo.app.android.application.licence;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

@AutoValue
public abstract class LicenceScreen extends BaseViewScreen {

    public static LicenceScreen create() {
        return new AutoValue_LicenceScreen();
    }

    public static final Parcelable.Creator<LicenceScreen> CREATOR = new Parcelable.ClassLoaderCreator<LicenceScreen>() {

        @Override
        public LicenceScreen createFromParcel(Parcel source, ClassLoader loader) {
            // Nothing is read from the parcel because the screen carries no state that could be
            // restored.
            return LicenceScreen.create();
        }

        @Override
        public LicenceScreen createFromParcel(Parcel source) {
            return this.createFromParcel(source, null);
        }

        @Override
        public LicenceScreen[] newArray(int size) {
            return new LicenceScreen[size];
        }
    };

    public LicenceScreen() {
    }

    @Override
    public int getId() {
        return R.id.settingsScreen;
    }

    @Override
    public View createView(Context context) {
        return new LicenceScreenView(context);
    }

}
