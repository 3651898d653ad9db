/*
 * Navigation screen for one tracker: it carries the tracker, builds a TrackerScreenView for it,
 * and saves and restores itself through a Parcel by writing and reading the tracker alone.
 */
package ee.galrazo.app.android.application.tracker;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;
import ee.galrazo.app.android.model.Tracker;

@AutoValue
public abstract class TrackerScreen extends BaseViewScreen {

    protected abstract Tracker tracker();

    /**
     * AutoValue generates the subclass that holds tracker() along with its equals, hashCode and
     * toString.
     */
    public static TrackerScreen create(Tracker tracker) {
        return new AutoValue_TrackerScreen(tracker);
    }

    @Override
    public View createView(Context context) {
        return new TrackerScreenView(context, tracker());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the tracker is written, so createFromParcel reads back exactly one Tracker.
        tracker().writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<TrackerScreen> CREATOR = new Parcelable.ClassLoaderCreator<TrackerScreen>() {
        @Override
        public TrackerScreen createFromParcel(Parcel in, ClassLoader loader) {
            // The class loader is not used; the tracker's own CREATOR reads it from the parcel.
            return TrackerScreen.create(Tracker.CREATOR.createFromParcel(in));
        }

        @Override
        public TrackerScreen createFromParcel(Parcel in) {
            // The plain variant delegates with a null loader, which the other method ignores.
            return createFromParcel(in, null);
        }

        @Override
        public TrackerScreen[] newArray(int size) {
            return new TrackerScreen[size];
        }
    };

    @Override
    public int getId() {
        return R.id.trackerScreen;
    }

}
