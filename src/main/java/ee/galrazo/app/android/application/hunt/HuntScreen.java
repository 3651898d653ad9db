/*
 * Describes the hunt navigation screen, which carries no fields. CREATOR restores it by calling
 * create without reading anything from the Parcel. createView supplies a new HuntScreenView, and
 * getId supplies the screen's resource id.
 */
package ee.galrazo.app.android.application.hunt;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

@AutoValue
public abstract class HuntScreen extends BaseViewScreen {
    public static final Parcelable.Creator<HuntScreen> CREATOR = new Parcelable.ClassLoaderCreator<HuntScreen>() {
        @Override
        public HuntScreen createFromParcel(Parcel source, ClassLoader loader) {
            // Nothing is read from the source, because the screen has no state to restore.
            return HuntScreen.create();
        }

        @Override
        public HuntScreen createFromParcel(Parcel source) {
            return createFromParcel(source, null);
        }

        @Override
        public HuntScreen[] newArray(int i) {
            return new HuntScreen[i];
        }
    };

    public static HuntScreen create() {
        return new AutoValue_HuntScreen();
    }

    @Override
    public View createView(Context context) {
        return new HuntScreenView(context);
    }

    @Override
    public int getId() {
        return R.id.huntScreen;
    }
}
