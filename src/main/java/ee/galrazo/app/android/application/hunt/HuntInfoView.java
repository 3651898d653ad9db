/*
 * Shows the current hunt's code and creation time on a card and lets the user finish a hunt they
 * own or leave someone else's. While attached, it subscribes to huntRepository.getHunt() and
 * redraws on each emission, and a null hunt sends navigation back. The delete button either opens
 * a confirmation dialog for an owned hunt or deletes at once. Deletion runs as a TaskManager task
 * keyed by deleteTaskId, whose result also navigates back. The task id and dialog state go into
 * the saved-state parcel, so a recreated view reattaches to the same task.
 */
package ee.galrazo.app.android.application.hunt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.UUID;

import javax.inject.Inject;

public class HuntInfoView extends CardView implements Stateful {
    @Inject TaskManager taskManager;
    @Inject HuntRepository huntRepository;
    @Inject UserRepository userRepository;
    @Inject Formatter formatter;
    @Inject NavigationService navigationService;
    @Inject DeviceSettings deviceSettings;

    @BindView(R.id.huntInfoCode) TextView codeView;
    @BindView(R.id.huntInfoCreatedAt) TextView createdAtView;
    @BindView(R.id.huntInfoDeleteButton) Button deleteButton;

    /**
     * Starts as Hunt.NULL, so a click has a non-null hunt to test before the first emission
     * arrives.
     */
    private Hunt hunt = Hunt.NULL;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Random for each new instance, but onRestoreState replaces it with the saved id, and
     * onAttachedToWindow uses whichever id is current.
     */
    private String deleteTaskId = UUID.randomUUID().toString();
    private final Dialog finishHuntConfirmDialog;

    public HuntInfoView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The injected fields are set here, before any callback or click handler reads them.
        Application.getApplicationComponent(context).inject(this);

        inflate(context, R.layout.hunt_info, this);
        // Binding after inflate fills codeView, createdAtView and deleteButton from the hunt_info
        // layout and hooks up the delete click.
        ButterKnife.bind(this);
        finishHuntConfirmDialog = new AlertDialog.Builder(context)
                .setTitle(R.string.hunting_confirm_ending_title)
                .setMessage(R.string.hunting_confirm_ending_desc)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteHunt();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public HuntInfoView(Context context) {
        this(context, null);
    }

    public HuntInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    void setHunt(Hunt hunt) {
        // The hunt is stored before the null check, so a later click sees Hunt.NULL rather than
        // the previous hunt.
        this.hunt = hunt;

        if (hunt.isNull()) {
            navigationService.goBack(getContext());
            return;
        }

        codeView.setText(hunt.code());
        createdAtView.setText(formatter.time(hunt.createdAt()));
        // An owner sees the finish label and anyone else sees leave; onDeleteButtonClick makes the
        // same ownership test.
        deleteButton.setText(hunt.isMyHunt(userRepository.getCurrent()) ? R.string.action_finish_hunt : R.string.action_leave_hunt);
    }

    @OnClick(R.id.huntInfoDeleteButton)
    void onDeleteButtonClick() {
        if (hunt.isMyHunt(userRepository.getCurrent())) {
            finishHuntConfirmDialog.show();
        } else {
            deleteHunt();
        }
    }

    void deleteHunt() {
        // Runs under deleteTaskId, the same key passed to attachSingle, windowProgress and detach
        // in the attach and detach callbacks.
        taskManager.start(
                deleteTaskId,
                huntRepository.deleteHunt(hunt)
        );
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        disposables.add(
                huntRepository.getHunt().subscribe(new Consumer<Hunt>() {
                    @Override
                    public void accept(Hunt hunt) throws Exception {
                        setHunt(hunt);
                    }
                })
        );

        // After a successful delete the view navigates back; the emitted hunt itself is not used.
        taskManager.attachSingle(deleteTaskId, new Consumer<Hunt>() {
            @Override
            public void accept(Hunt hunt) throws Exception {
                navigationService.goBack(getContext());
            }
        });
        taskManager.windowProgress(deleteTaskId);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops task and repository callbacks reaching a view that is off-screen. clear, rather
        // than dispose, keeps the CompositeDisposable usable for the next attach.
        taskManager.detach(deleteTaskId);
        disposables.clear();
        // Dismissing here keeps the confirmation dialog from staying open after the view is
        // detached.
        finishHuntConfirmDialog.dismiss();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel parcel) {
        // The write order, dialog bundle then task id, must match the read order in
        // onRestoreState.
        parcel.writeBundle(finishHuntConfirmDialog.onSaveInstanceState());
        parcel.writeString(deleteTaskId);
    }

    @Override
    public void onRestoreState(Parcel parcel) {
        finishHuntConfirmDialog.onRestoreInstanceState(parcel.readBundle(getClass().getClassLoader()));
        deleteTaskId = parcel.readString();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }
}
