/*
 * Describes the tracker list destination. It carries no fields, so its Parcelable creator ignores
 * the parcel and simply builds a new instance. createView supplies a TrackerListScreenView, and
 * getId returns R.id.trackerListScreen.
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
public abstract class TrackerListScreen extends BaseViewScreen {
    public static TrackerListScreen create() {
        return new AutoValue_TrackerListScreen();
    }

    public static final Parcelable.Creator<TrackerListScreen> CREATOR = new Parcelable.ClassLoaderCreator<TrackerListScreen>() {
        @Override
        public TrackerListScreen createFromParcel(Parcel in, ClassLoader loader) {
            // Nothing is read from the parcel, because the screen has no state to restore.
            return TrackerListScreen.create();
        }

        @Override
        public TrackerListScreen createFromParcel(Parcel in) {
            // The class-loader overload does all the work, so both creation paths give the same
            // result.
            return createFromParcel(in, null);
        }

        @Override
        public TrackerListScreen[] newArray(int size) {
            return new TrackerListScreen[size];
        }
    };

    @Override
    public View createView(Context context) {
        return new TrackerListScreenView(context);
    }

    @Override
    public int getId() {
        return R.id.trackerListScreen;
    }
}
