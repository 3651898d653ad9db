/*
 * Shows the user's teams in a pull-to-refresh list with a button for creating a team, running
 * loads through TaskManager under string ids. Results of getTeamsTaskId go to updateTeams, and
 * completion of refreshTeamsTaskId stops the refresh spinner. onAttachedToWindow reconnects to
 * both ids and, on a first attach, starts a local load and a refresh. onDetachedFromWindow
 * disconnects from both ids. The ids go into and come back from saved state, so a recreated view
 * reattaches to the same tasks instead of starting new ones.
 */
package ee.galrazo.app.android.application.team;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.DeviceSettings;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Team;
import ee.galrazo.app.android.model.TeamRepository;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;
import ee.galrazo.app.android.widget.ItemManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.Comparator;
import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

public class TeamListView extends LinearLayout implements SwipeRefreshLayout.OnRefreshListener, Stateful {
  private final CompositeDisposable disposables = new CompositeDisposable();

  @Inject TaskManager taskManager;
  @Inject TeamRepository teamRepository;
  @Inject NavigationService navigationService;
  @Inject Formatter formatter;
  @Inject DeviceSettings deviceSettings;

  /**
   * Random ids for this view. onRestoreState replaces them with the saved ids, so a restored view
   * attaches to tasks started before it was recreated.
   */
  private String getTeamsTaskId = UUID.randomUUID().toString();
  private String refreshTeamsTaskId = UUID.randomUUID().toString();

  @BindView(R.id.teamListRecycler) RecyclerView recyclerView;
  @BindView(R.id.teamListRefresh) SwipeRefreshLayout refreshView;
  @BindView(R.id.teamCreateButton) FloatingActionButton addTeamButton;

  final LinearLayoutManager layoutManager;
  final TeamListAdapter adapter;

  /**
   * True until onRestoreState runs; it decides whether attaching starts the initial loads.
   */
  private boolean firstAttach = true;

  public TeamListView(Context context) {
    this(context, null);
  }

  public TeamListView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection comes before building the adapter below, which takes formatter and deviceSettings.
    Application.getApplicationComponent(context).inject(this);
    inflate(context, R.layout.team_list, this);
    ButterKnife.bind(this);

    adapter = new TeamListAdapter(formatter, context, deviceSettings);
    layoutManager = new LinearLayoutManager(context);

    refreshView.setOnRefreshListener(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);

    addTeamButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        createTeamDialog(context);
      }
    });
  }

  /**
   * Builds an input dialog in code from a vertical layout holding one name field. Pressing OK
   * builds a Team from the typed name and starts its creation under a fresh random id. No observer
   * in this view attaches to that id.
   */
  private void createTeamDialog(Context context) {
    final AlertDialog dialog = new AlertDialog.Builder(context).create();
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);

    final EditText name = new EditText(context);
    name.setHint(context.getString(R.string.user_data_hint_insert_name));

    layout.addView(name);

    dialog.setView(layout);
    dialog.setTitle(context.getString(R.string.team_name_create));
    dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        // The name is read when OK is pressed, not when the dialog opens.
        Team team = Team.builder()
            .setName(name.getText().toString())
            .build();
        taskManager.start(UUID.randomUUID().toString(), teamRepository.createTeam(team));
      }
    });

    dialog.show();

  }

  @Override
  public void onRefresh() {
    // In this view the only thing attached to refreshTeamsTaskId is the completion action that
    // hides the spinner.
    taskManager.start(refreshTeamsTaskId, teamRepository.getTeams());
  }

  /**
   * Adds created teams with prepend and applies updated teams with update, then redraws every row
   * with notifyDataSetChanged.
   */
  void updateTeams(Transaction<Team> transaction) {
    Timber.i(transaction.toString());
    adapter.itemManager.prepend(transaction.created());
    adapter.itemManager.update(transaction.updated());
    adapter.notifyDataSetChanged();
  }

  void onTeamClick(Team team) {
    navigationService.go(getContext(), TeamScreen.create(team));
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();

    // Subscribes to row clicks; the subscription is kept in disposables and ends on detach.
    disposables.add(adapter.getClick().subscribe(new Consumer<Team>() {
      @Override
      public void accept(Team team) throws Exception {
        onTeamClick(team);
      }
    }));

    // Reconnects to the loading task by id, so results arriving after a re-creation still reach
    // updateTeams.
    taskManager.attachObservable(this.getTeamsTaskId, new Consumer<Transaction<Team>>() {
      @Override
      public void accept(Transaction<Team> transaction) throws Exception {
        updateTeams(transaction);
      }
    });

    taskManager.attachCompletable(refreshTeamsTaskId, new Action() {
      @Override
      public void run() throws Exception {
        refreshView.setRefreshing(false);
      }
    });

    // Only a fresh view starts loading, because a restored view has firstAttach set to false and
    // relies on the reattachments above. The local load fills the list, and onRefresh starts
    // getTeams under the refresh id.
    if (firstAttach) {
      taskManager.start(getTeamsTaskId, teamRepository.getTeamsLocally());
      onRefresh();
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    // Detaches both ids before disposing, so task callbacks stop reaching this view's widgets once
    // it leaves the window.
    taskManager.detach(refreshTeamsTaskId);
    taskManager.detach(getTeamsTaskId);
    disposables.dispose();
    super.onDetachedFromWindow();
  }

  @Override
  public void onSaveState(Parcel dest) {
    // Written in the same order onRestoreState reads them: load id first, refresh id second.
    dest.writeString(getTeamsTaskId);
    dest.writeString(refreshTeamsTaskId);
  }

  @Override
  public void onRestoreState(Parcel in) {
    getTeamsTaskId = in.readString();
    refreshTeamsTaskId = in.readString();
    firstAttach = false;
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    // Passes this view and the superclass state to ViewSavedState. On restore, the Parcelable it
    // returns is handed back to the superclass.
    return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    Parcelable savedState = ViewSavedState.onRestoreInstanceState(this, state);
    super.onRestoreInstanceState(savedState);
  }

  /**
   * Adapter for team names that reads rows from itemManager and exposes row clicks through
   * getClick.
   */
  static class TeamListAdapter extends RecyclerView.Adapter<TeamListAdapter.TeamViewHolder> {
    final ItemManager<Team> itemManager = new ItemManager<>(this);
    final Formatter formatter;
    final Context context;
    final DeviceSettings deviceSettings;
    final Subject<Team> clickSubject = PublishSubject.create();

    TeamListAdapter(Formatter formatter, Context context, DeviceSettings deviceSettings) {
      this.formatter = formatter;
      this.context = context;
      this.deviceSettings = deviceSettings;
    }

    @NonNull
    @Override
    public TeamViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      View view = inflater.inflate(R.layout.team_list_item, parent, false);
      return new TeamViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(TeamViewHolder holder, int position) {
      // Sorts itemManager.get() by name on every bind using String.compareTo, which is
      // case-sensitive: "Zeta" comes before "alpha" because uppercase letters order first.
      Collections.sort(itemManager.get(), new Comparator<Team>() {
        @Override
        public int compare(Team team, Team t1) {
          return team.name().compareTo(t1.name());
        }
      });
      final Team team = itemManager.get(position);
      holder.nameView.setText(team.name());
      holder.itemView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View view) {
          return;
        }
      });
    }

    Observable<Team> getClick() {
      return clickSubject.hide();
    }

    @Override
    public int getItemCount() {
      return itemManager.size();
    }

    static class TeamViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.teamName) TextView nameView;

      TeamViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
      }
    }

  }
}
