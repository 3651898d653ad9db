/*
 * Edits an existing Tracker. setTracker fills the name, role and notes widgets and snapshots them
 * as Data, and onDoneButtonClick validates the name and starts a save task in TaskManager under
 * updateTaskId. The completion action attached in onAttachedToWindow hands the tracker over via
 * setTempData and navigates to the tracker list. Back presses reach onGoBack, which compares the
 * widgets with the snapshot and shows an unsaved-changes dialog when they differ. The task id and
 * dialog state go into the saved view state, so a restored view keeps the same task key.
 */
package ee.galrazo.app.android.application.tracker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.application.user.RolePickerView;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.utils.DialogUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.functions.Action;

import java.util.UUID;

import javax.inject.Inject;

public class TrackerUpdateView extends NestedScrollView implements Stateful, NavigationService.OnGoBackListener {
    @Inject
    NavigationService navigationService;
    @Inject
    TaskManager taskManager;
    @Inject
    TrackerRepository trackerRepository;

    @BindView(R.id.trackerUpdateNameLabel)
    TextInputLayout nameLabelView;
    @BindView(R.id.trackerUpdateName)
    EditText nameView;
    @BindView(R.id.trackerUpdateRole)
    RolePickerView roleView;
    @BindView(R.id.trackerUpdateNotes)
    EditText notesView;

    /**
     * Keys the save task in TaskManager, so start, attach, progress and detach all refer to the
     * same task; onRestoreState replaces it with the saved id.
     */
    private String updateTaskId;
    private Tracker tracker;
    /**
     * Snapshot taken in setTracker; while still null, onGoBack treats the screen as unchanged.
     */
    private Data data;
    private final Dialog unsavedChangesDialog;

    public TrackerUpdateView(Context context) {
        this(context, null);
    }

    public TrackerUpdateView(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public TrackerUpdateView(Context context, @Nullable AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        updateTaskId = UUID.randomUUID().toString();

        Application.getApplicationComponent(context).inject(this);

        setFillViewport(true);

        inflate(context, R.layout.tracker_update, this);
        // Binding must follow inflate, because the @BindView children exist only once
        // tracker_update has been inflated into this view.
        ButterKnife.bind(this);

        // The listener calls goBack, leaving the screen without saving.
        unsavedChangesDialog = DialogUtils.unsavedChangesDialog(context, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goBack();
            }
        });
    }

    public void setTracker(Tracker tracker) {
        this.tracker = tracker;
        nameView.setText(tracker.name());
        roleView.setRole(tracker.role());
        notesView.setText(tracker.notes());
        // The snapshot is read back from the widgets rather than from tracker, so it is trimmed
        // the same way as later Data.create calls; a name of " Run " is stored as "Run".
        data = Data.create(this);
    }

    public void onDoneButtonClick() {
        Data data = Data.create(this);

        // Since Data.create trims, a name of only spaces counts as empty here: the error is shown
        // and no task starts.
        if (TextUtils.isEmpty(data.name())) {
            nameLabelView.setError(getResources().getString(R.string.error_insert_tracker_name));
            return;
        }

        // Starts from the current tracker and overrides only name, role and notes.
        tracker = Tracker.builder(tracker)
                .setName(data.name())
                .setRole(data.role())
                .setNotes(data.notes())
                .build();

        // The completion of this task is handled by the action attached in onAttachedToWindow
        // under the same id.
        taskManager.start(updateTaskId, trackerRepository.createTracker(tracker));
    }

    void goBack() {
        // Removed before navigating, so this view stops intercepting back presses.
        navigationService.removeOnGoBackListener(this);
        navigationService.set(getContext(), TrackerListScreen.create());
    }

    @Override
    public boolean onGoBack() {
        Data data = this.data;
        // Returning false lets back navigation go on; returning true consumes it while the dialog
        // asks. For example, a snapshot of "Run" and a field of "Run " compare equal after
        // trimming, so no dialog appears.
        if (data == null || data.equals(Data.create(this))) {
            return false;
        }

        unsavedChangesDialog.show();
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        navigationService.addOnGoBackListener(this);
        // On completion, the updated tracker is handed over through setTempData before goBack
        // moves to the list screen.
        taskManager.attachCompletable(updateTaskId, new Action() {
            @Override
            public void run() throws Exception {
                navigationService.setTempData(tracker);
                goBack();
            }
        });
        taskManager.windowProgress(updateTaskId);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching the task and dismissing the dialog keep callbacks and the dialog from
        // outliving the view's window.
        taskManager.detach(updateTaskId);
        unsavedChangesDialog.dismiss();
        navigationService.removeOnGoBackListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel state) {
        // The write order must match onRestoreState: the id string first, then the dialog bundle.
        state.writeString(updateTaskId);
        state.writeBundle(unsavedChangesDialog.onSaveInstanceState());
    }

    @Override
    public void onRestoreState(Parcel state) {
        updateTaskId = state.readString();
        unsavedChangesDialog.onRestoreInstanceState(state.readBundle(getClass().getClassLoader()));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // ViewSavedState combines the superclass state with this Stateful view's own state.
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }

    /**
     * Value type whose AutoValue-generated equals lets onGoBack compare field contents.
     */
    @AutoValue
    static abstract class Data {
        protected abstract String name();

        protected abstract String role();

        protected abstract String notes();

        /**
         * Both text fields are trimmed, so leading or trailing spaces never count as a change; the
         * role is taken as returned.
         */
        static Data create(TrackerUpdateView trackerUpdateView) {
            return new AutoValue_TrackerUpdateView_Data(
                    trackerUpdateView.nameView.getText().toString().trim(),
                    trackerUpdateView.roleView.getRole(),
                    trackerUpdateView.notesView.getText().toString().trim());
        }
    }
}
