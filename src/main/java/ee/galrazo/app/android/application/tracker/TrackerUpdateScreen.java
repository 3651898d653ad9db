/*
 * Navigation screen that edits one tracker. It builds a TrackerUpdateScreenView for the carried
 * tracker and uses AnimatorUtils.screenEnterFromEnd for forward transitions and
 * AnimatorUtils.screenExitToEnd for backward ones. It parcels itself by writing the base screen's
 * data followed by the tracker, and its CREATOR rebuilds the screen from a Tracker read from the
 * parcel.
 */
package ee.galrazo.app.android.application.tracker;

import android.animation.Animator;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.infrastructure.flow.BaseViewScreen;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.utils.AnimatorUtils;

@AutoValue
public abstract class TrackerUpdateScreen extends BaseViewScreen {

    protected abstract Tracker tracker();

    public static TrackerUpdateScreen create(Tracker tracker) {
        return new AutoValue_TrackerUpdateScreen(tracker);
    }

    @Override
    public View createView(Context context) {
        return new TrackerUpdateScreenView(context, tracker());
    }

    /**
     * A new factory is returned on each call; the animator is only built when create() receives
     * the container and the leaving and entering views.
     */
    @Override
    public AnimatorUtils.AnimatorFactory getForwardAnimatorFactory() {
        return new AnimatorUtils.AnimatorFactory() {
            @Override
            public Animator create(View container, View exitView, View enterView) {
                return AnimatorUtils.screenEnterFromEnd(container, exitView, enterView);
            }
        };
    }

    @Override
    public AnimatorUtils.AnimatorFactory getBackwardAnimatorFactory() {
        return new AnimatorUtils.AnimatorFactory() {
            @Override
            public Animator create(View container, View exitView, View enterView) {
                return AnimatorUtils.screenExitToEnd(container, exitView, enterView);
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first, so the tracker follows its data in the parcel.
        super.writeToParcel(dest, flags);
        tracker().writeToParcel(dest, flags);
    }

    public static final Parcelable.Creator<TrackerUpdateScreen> CREATOR = new Parcelable.ClassLoaderCreator<TrackerUpdateScreen>() {
        @Override
        public TrackerUpdateScreen createFromParcel(Parcel in, ClassLoader loader) {
            // The loader argument is not used; Tracker.CREATOR reads from the parcel's current
            // position.
            return TrackerUpdateScreen.create(Tracker.CREATOR.createFromParcel(in));
        }

        @Override
        public TrackerUpdateScreen createFromParcel(Parcel in) {
            return createFromParcel(in, null);
        }

        @Override
        public TrackerUpdateScreen[] newArray(int size) {
            return new TrackerUpdateScreen[size];
        }
    };

    @Override
    public int getId() {
        // Returns its own resource id, distinct from the R.id.trackerScreen that TrackerScreen
        // returns.
        return R.id.trackerUpdateScreen;
    }

}
