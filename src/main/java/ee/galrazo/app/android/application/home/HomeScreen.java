/*
 * Describes the home screen as a persistent screen that builds a HomeScreenView and forwards enter
 * and exit notifications to it. The screen holds no state, so CREATOR reads nothing from the
 * parcel and restoring simply builds a new instance through create().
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
public abstract class HomeScreen extends BaseViewScreen {
    public static final Parcelable.Creator<HomeScreen> CREATOR =
            new Parcelable.ClassLoaderCreator<HomeScreen>() {
                // Neither the parcel nor the class loader is read, so every restore yields a
                // freshly created screen.
                @Override
                public HomeScreen createFromParcel(Parcel source, ClassLoader loader) {
                    return HomeScreen.create(); // Parcelable does not require us to preserve identity!
                }

                @Override
                public HomeScreen createFromParcel(Parcel source) {
                    // The single-argument form delegates with a null loader, which the
                    // two-argument form ignores anyway.
                    return createFromParcel(source, null);
                }

                @Override
                public HomeScreen[] newArray(int size) {
                    return new HomeScreen[size];
                }
            };

    @Override
    public int getId() {
        return R.id.homeScreen;
    }

    @Override
    public View createView(Context context) {
        return new HomeScreenView(context);
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    public static HomeScreen create() {
        return new AutoValue_HomeScreen();
    }

    @Override
    public void onEnterPersistentView(View view) {
        // A view of any other type is skipped silently instead of causing a ClassCastException.
        if (!(view instanceof HomeScreenView)) {
            return;
        }

        ((HomeScreenView) view).onEnter();
    }

    @Override
    public void onExitPersistentView(View view) {
        // Same type check as on enter, so onExit only reaches a HomeScreenView.
        if (!(view instanceof HomeScreenView)) {
            return;
        }

        ((HomeScreenView) view).onExit();
    }
}
