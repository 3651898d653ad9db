/*
 * Describes the language-picker screen as a parcelable navigation key: it reports its id, builds a
 * LocaleScreenView when shown, and is instantiated through its AutoValue subclass. The CREATOR
 * reads nothing from the parcel and returns a fresh instance, so the screen carries no state
 * across saving and restoring.
 */
package ee.galrazo.app.android.application.home;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

@AutoValue
public abstract class LocaleScreen extends BaseViewScreen {

    /**
     * Both createFromParcel overloads end in create(), ignoring the parcel and the class loader.
     */
    public static final Parcelable.Creator<LocaleScreen> CREATOR = new Parcelable.ClassLoaderCreator<LocaleScreen>() {

        @Override
        public LocaleScreen createFromParcel(Parcel source, ClassLoader loader) {
            return create();
        }

        @Override
        public LocaleScreen createFromParcel(Parcel source) {
            return createFromParcel(source, null);
        }

        @Override
        public LocaleScreen[] newArray(int size) {
            return new LocaleScreen[size];
        }
    };

    @Override
    public int getId() {
        return R.id.localeScreen;
    }

    @Override
    public View createView(Context context) {
        return new LocaleScreenView(context);
    }

    public static LocaleScreen create() {
        return new AutoValue_LocaleScreen();
    }
}
