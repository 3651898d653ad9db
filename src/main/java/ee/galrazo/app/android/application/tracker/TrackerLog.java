/*
 * Describes a navigable screen that holds one Tracker. create wraps the tracker in the AutoValue
 * implementation, CREATOR rebuilds the screen from a Parcel that holds only the tracker, and
 * createView builds a TrackerLogView for it under the trackerLog id.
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
import ee.galrazo.app.android.utils.task.TaskManager;

@AutoValue
public abstract class TrackerLog extends BaseViewScreen {

    protected abstract Tracker tracker();

    public static TrackerLog create(Tracker tracker) {
        return new AutoValue_TrackerLog(tracker);
    }

    public static final Parcelable.Creator<TrackerLog> CREATOR =
            new Parcelable.ClassLoaderCreator<TrackerLog>() {
                @Override
                public TrackerLog createFromParcel(Parcel source, ClassLoader loader) {
                    // The class loader argument is ignored. The parcel must begin with a Tracker
                    // in Tracker's own parcel format, because that is the only state read back.
                    return create(Tracker.CREATOR.createFromParcel(source));
                }

                @Override
                public TrackerLog createFromParcel(Parcel in) {
                    return createFromParcel(in, null);
                }

                @Override
                public TrackerLog[] newArray(int size) {
                    return new TrackerLog[size];
                }
            };

    protected TaskManager taskManager;

    @Override
    public int getId() {
        return R.id.trackerLog;
    }

    @Override
    public View createView(Context context) {
        return new TrackerLogView(context, tracker());
    }
}
