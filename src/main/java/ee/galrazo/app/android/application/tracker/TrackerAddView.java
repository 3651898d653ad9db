/*
 * Form for entering a tracker's device id and phone number, tied to a background task that adds a
 * tracker. While attached to a window, it follows the current user from UserRepository and
 * attaches to the add task by id, navigating back when that task completes. On detach it drops
 * both links. The task id is saved and restored with the view state, so a recreated view looks up
 * the same task again. The screen's done button calls onDoneButtonClick, which checks both fields
 * and shows errors on their labels.
 */
package ee.galrazo.app.android.application.tracker;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.User;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.LegacyUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.UUID;

import javax.inject.Inject;

public class TrackerAddView extends NestedScrollView implements Stateful {

    /**
     * Holds the user subscription made in onAttachedToWindow; it is disposed in
     * onDetachedFromWindow.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private TrackerListView trackerListView;

    /**
     * TaskManager tracks the add task under this key. Each instance starts with a fresh random
     * value, which onRestoreState replaces with the saved one.
     */
    private String createTrackerTaskId = UUID.randomUUID().toString();
    /**
     * Starts as User.NULL until the repository subscription delivers a user.
     */
    private User user = User.NULL;

    @Inject
    TaskManager taskManager;

    @Inject
    UserRepository userRepository;

    @Inject
    TrackerRepository trackerRepository;

    @Inject
    NavigationService navigationService;

    @BindView(R.id.trackerAddDeviceIdLabel)         TextInputLayout deviceIdLabelView;
    @BindView(R.id.trackerAddDeviceId)              EditText deviceIdView;
    @BindView(R.id.trackerAddPhoneNoLabel)          TextInputLayout phoneNoLabelView;
    @BindView(R.id.trackerAddPhoneNo)               EditText phoneNoView;

    public TrackerAddView(Context context) {
        this(context, null);
    }

    public TrackerAddView(Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackerAddView(Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Application.getApplicationComponent(context).inject(this);

        // When the content is shorter than the scroll view, fill-viewport stretches the child to
        // the view's full height.
        setFillViewport(true);
        inflate(context, R.layout.tracker_add, this);
        ButterKnife.bind(this);
    }

    public void onDoneButtonClick() {
        // Errors from an earlier attempt are cleared first, so only current problems are shown.
        deviceIdLabelView.setError(null);
        phoneNoLabelView.setError(null);

        // The text is trimmed, so leading and trailing spaces count toward neither validity nor
        // length.
        final String deviceId = deviceIdView.getText().toString().trim();
        final String phoneNo = phoneNoView.getText().toString().trim();

        // Both checks run even if the first fails, so every field error is shown at once.
        boolean cancel = false;

        if (!LegacyUtils.isValidImeiCode(deviceId)) {
            deviceIdLabelView.setError(getResources().getString(R.string.error_not_valid_imei));
            cancel = true;
        }

        // After trimming, the phone number must be 7 to 19 characters long. For example, "123456"
        // (6 characters) is rejected, as is any 20-character value.
        if (phoneNo.length() <= 6 || phoneNo.length() >= 20) {
            phoneNoLabelView.setError(getResources().getString(R.string.error_insert_tracker_gsm));
            cancel = true;
        }

        if (!cancel) {
            user.isNull();
        }
    }

    /**
     * Copies the given tracker's type, ids, name, owner details and SIM expiry through the
     * builder. It then starts the add task under createTrackerTaskId, whose completion
     * onAttachedToWindow listens for.
     */
    void setTracker(final Tracker tracker) {
        final Tracker newTracker = Tracker
                .builder()
                .setType(tracker.type())
                .setDeviceId(tracker.deviceId())
                .setPhoneNo(tracker.phoneNo())
                .setName(tracker.name())
                .setOwner(tracker.owner())
                .setOwnerPhone(tracker.ownerPhone())
                .setSimValidUntil(tracker.simValidUntil())
                .build();

        taskManager.start(createTrackerTaskId, trackerRepository.addTracker(newTracker));
    }

    void setUser(final User user) {
        this.user = user;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Each emitted user replaces the field, so the latest user is the one kept.
        disposables.add(userRepository.getUser().subscribe(new Consumer<User>() {
            @Override
            public void accept(User user) throws Exception {
                setUser(user);
            }
        }));

        // When the task stored under this id completes, the view navigates back to the previous
        // screen.
        taskManager.attachCompletable(createTrackerTaskId, new Action() {
            @Override
            public void run() throws Exception {
                navigationService.goBack(getContext());
            }
        });
        taskManager.windowProgress(createTrackerTaskId);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the task listener and the user subscription set up in onAttachedToWindow.
        taskManager.detach(createTrackerTaskId);
        disposables.dispose();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(final Parcel out) {
        // Only the task id is written, and onRestoreState must read the same values in the same
        // order.
        out.writeString(createTrackerTaskId);
    }

    @Override
    public void onRestoreState(final Parcel in) {
        createTrackerTaskId = in.readString();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Passes this Stateful view and the superclass state to ViewSavedState.
        // onRestoreInstanceState unwraps the state through the same helper before giving the rest
        // to the superclass.
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }

    /**
     * Returns true only for text that Long.parseLong accepts: an optional sign followed by decimal
     * digits within long range. For example, "-42" gives true, while "12a", "", null and any value
     * above 9223372036854775807 give false.
     */
    public static boolean isNumeric(String str) {
        try {
            Long.parseLong(str);
        } catch (NumberFormatException | NullPointerException nfe) {
            return false;
        }
        return true;
    }
}
