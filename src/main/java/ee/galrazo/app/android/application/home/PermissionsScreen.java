/*
 * Describes the permissions screen as a parcelable value that carries one flag, and createView
 * passes that flag to a new PermissionsScreenView. writeToParcel stores the flag with ParcelUtils,
 * and CREATOR reads it back and rebuilds the screen through create. The screen id is fixed,
 * whatever the flag.
 */
package ee.galrazo.app.android.application.home;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;
import ee.galrazo.app.android.utils.ParcelUtils;

@AutoValue
public abstract class PermissionsScreen extends BaseViewScreen {


    public static final Parcelable.Creator<PermissionsScreen> CREATOR =
            new Parcelable.ClassLoaderCreator<PermissionsScreen>() {
                @Override
                public PermissionsScreen createFromParcel(Parcel source, ClassLoader loader) {
                    // Only a boolean is read, so the class loader is not used.
                    return create(ParcelUtils.readBoolean(source));
                }

                @Override
                public PermissionsScreen createFromParcel(Parcel source) {
                    // The plain form delegates to the loader form with a null loader.
                    return createFromParcel(source, null);
                }

                @Override
                public PermissionsScreen[] newArray(int size) {
                    // Gives an array of the requested size with every slot null.
                    return new PermissionsScreen[size];
                }
            };

    @Override
    public View createView(Context context) {
        return new PermissionsScreenView(context, isDoNotAskAgain());
    }

    /**
     * AutoValue implements this accessor and bases equals and hashCode on it, so two screens with
     * the same flag are equal.
     */
    protected abstract boolean isDoNotAskAgain();

    public static PermissionsScreen create(boolean isDoNotAskAgain) {
        return new AutoValue_PermissionsScreen(isDoNotAskAgain);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is written last, after the base class has written its data.
        ParcelUtils.writeBoolean(isDoNotAskAgain(), dest);
    }

    @Override
    public int getId() {
        return R.id.permissionsScreen;
    }
}
