/*
 * Describes the tracker-creation screen for BaseViewScreen. It supplies the view to show, a fixed
 * id and a Parcelable creator. The screen has no fields, so restoring it reads nothing from the
 * parcel and simply builds a new instance.
 */
package ee.galrazo.app.android.application.tracker;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;

@AutoValue
public abstract class TrackerCreateScreen extends BaseViewScreen {

    public static final Parcelable.Creator<TrackerCreateScreen> CREATOR
            = new Parcelable.ClassLoaderCreator<TrackerCreateScreen>() {
        public TrackerCreateScreen createFromParcel(final Parcel source, final ClassLoader loader) {
            // Nothing is read from the parcel and the loader is ignored, so every restore gives a
            // fresh instance.
            return TrackerCreateScreen.create();
        }

        public TrackerCreateScreen createFromParcel(final Parcel source) {
            // The loader-less path passes a null loader, which the method above never uses.
            return createFromParcel(source, null);
        }

        public TrackerCreateScreen[] newArray(int size) {
            return new TrackerCreateScreen[size];
        }
    };

    @Override
    public View createView(final Context context) {
        // Each call builds a new view, which does its own injection and inflation.
        return new TrackerCreateScreenView(context);
    }

    @Override
    public int getId() {
        return R.id.trackerCreateScreen;
    }

    public static TrackerCreateScreen create() {
        // With no properties, every AutoValue instance of this screen is equal to every other.
        return new AutoValue_TrackerCreateScreen();
    }
}
