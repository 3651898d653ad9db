/*
 * Shows a team's permissions in a RecyclerView and sends the user's edits to the TeamRepository.
 * The constructor injects its services, inflates the team layout, binds the recycler, and attaches
 * a linear layout manager and a TeamAdapter built from the injected formatter and device settings.
 * When the view is attached, it subscribes to the adapter's delete-click and spinner-click streams
 * and forwards each TeamPermission, together with the current team, to the repository. On detach
 * it detaches both task ids from the TaskManager and disposes the subscriptions. The task ids are
 * written to and read back from a Parcel, so they survive the view being recreated.
 */
package ee.galrazo.app.android.application.team;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Team;
import ee.galrazo.app.android.model.TeamPermission;
import ee.galrazo.app.android.model.TeamRepository;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.UUID;

import javax.inject.Inject;

public class TeamView extends LinearLayout implements Stateful {
    @Inject
    TaskManager taskManager;
    @Inject
    TeamRepository teamRepository;
    @Inject
    NavigationService navigationService;
    @Inject
    Formatter formatter;
    @Inject
    DeviceSettings deviceSettings;
    @BindView(R.id.teamRecycler)
    RecyclerView recyclerView;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Random ids are set for each new view and replaced by the saved ones on restore, so a
     * restored view uses the same ids with the TaskManager.
     */
    private String getTeamsTaskId = UUID.randomUUID().toString();
    private String refreshTeamsTaskId = UUID.randomUUID().toString();
    private boolean firstAttach = true;
    final LinearLayoutManager layoutManager;
    final TeamAdapter adapter;
    /**
     * Set through setTeam; the repository calls use it, so it must be set before the user clicks.
     */
    private Team team;

    public TeamView(Context context) {
        this(context, null);
    }

    public TeamView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection must come before the adapter is created below, because the adapter takes
        // formatter and deviceSettings.
        Application.getApplicationComponent(context).inject(this);

        inflate(context, R.layout.team, this);
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new TeamAdapter(formatter, context, deviceSettings));
    }

    /**
     * Created permissions go to the front of the list, and updated ones are changed in place.
     */
    void updateTeamPermissions(Transaction<TeamPermission> transaction) {
        if (transaction.created().size() > 0) {
            layoutManager.findFirstCompletelyVisibleItemPosition();
        }
        adapter.itemManager.prepend(transaction.created());
        adapter.itemManager.update(transaction.updated());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Each subscription is kept in disposables so it can be disposed when the view is
        // detached.
        disposables.add(adapter.getClick().subscribe(new Consumer<TeamPermission>() {
            @Override
            public void accept(TeamPermission teamPermission) throws Exception {
                onDeleteClick(teamPermission);
            }
        }));

        disposables.add(adapter.getSpinnerClick().subscribe(new Consumer<TeamPermission>() {
            @Override
            public void accept(TeamPermission teamPermission) throws Exception {
                onPermissionChanged(teamPermission);
            }
        }));
    }

    private void onDeleteClick(TeamPermission teamPermission) {
        // If setTeam was never called, team is null here.
        teamRepository.deleteTeamPermission(team, teamPermission);
    }

    private void onPermissionChanged(TeamPermission teamPermission) {
        teamRepository.updateTeamPermission(team, teamPermission);
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    @Override
    protected void onDetachedFromWindow() {
        taskManager.detach(refreshTeamsTaskId);
        taskManager.detach(getTeamsTaskId);

        disposables.dispose();

        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel parcel) {
        // The write order must match the read order in onRestoreState.
        parcel.writeString(getTeamsTaskId);
        parcel.writeString(refreshTeamsTaskId);
    }

    @Override
    public void onRestoreState(Parcel parcel) {
        // Reads the ids in the same order they were written.
        getTeamsTaskId = parcel.readString();
        refreshTeamsTaskId = parcel.readString();

        firstAttach = false;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Passes this Stateful view and the superclass state to ViewSavedState, and returns its
        // result as the view's saved state.
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }

}
