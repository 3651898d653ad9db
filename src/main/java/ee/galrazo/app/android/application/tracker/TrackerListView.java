/*
 * Shows the current user's trackers in a pull-to-refresh list and keeps that list current. The
 * constructor builds a RecyclerView backed by TrackerAdapter. onAttachedToWindow subscribes to row
 * clicks and location updates and attaches callbacks to two TaskManager tasks keyed by random ids;
 * onDetachedFromWindow releases all of them. Change sets reach updateTrackers, which keeps the
 * list sorted by name and keeps pinging running only while the list has items. The task ids and
 * the current items are written to a Parcel, so a restored view reattaches under the same ids
 * instead of loading again.
 */
package ee.galrazo.app.android.application.tracker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HuntLocation;
import ee.galrazo.app.android.model.Tracker;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;
import ee.galrazo.app.android.widget.ItemManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class TrackerListView extends SwipeRefreshLayout implements
        SwipeRefreshLayout.OnRefreshListener,
        Stateful {

    @Inject
    TaskManager taskManager;

    @Inject
    TrackerRepository trackerRepository;

    @Inject
    Formatter formatter;

    @Inject
    NavigationService navigationService;

    @Inject
    UserRepository userRepository;

    /**
     * These ids key the load and refresh tasks in TaskManager. They are saved and restored with
     * the view state, so a recreated view attaches its callbacks under the same ids as before.
     */
    private String getTrackersTaskId = UUID.randomUUID().toString();
    private String refreshTrackersTaskId = UUID.randomUUID().toString();

    /**
     * Only onRestoreState clears this flag. While it is true, attaching starts the load and
     * refresh tasks; otherwise attaching only re-evaluates pinging.
     */
    private boolean firstAttach = true;

    private final TrackerAdapter adapter;
    private CompositeDisposable disposables;
    /**
     * This disposable is kept apart from disposables because its lifetime follows the list size,
     * not attachment. Null or disposed means pinging is off.
     */
    private Disposable pingTrackersDisposable;

    // phone number of the current user, used to decide which trackers can be opened
    private static String userPhone;

    public TrackerListView(Context context) {
        this(context, null);
    }

    public TrackerListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Injection has to happen before the lines below, because they read formatter and
        // userRepository.
        Application.getApplicationComponent(context).inject(this);

        setOnRefreshListener(this);

        RecyclerView recycler = new RecyclerView(context);

        recycler.setId(R.id.trackerListRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));

        adapter = new TrackerAdapter(formatter);
        recycler.setAdapter(adapter);

        addView(recycler);

        // The phone number is stored in a static field, so it is shared by every instance. The
        // static adapter reads it there, because it has no reference to this view.
        userPhone = userRepository.getCurrent().phoneNo();
    }

    @Override
    public void onRefresh() {
        // The completable attached to refreshTrackersTaskId in onAttachedToWindow clears the
        // refresh spinner when this task completes.
        taskManager.start(
                refreshTrackersTaskId,
                trackerRepository.refreshMyTrackers());
    }

    /**
     * Applies a change set: created trackers are added, updated ones are replaced, deleted ones
     * removed and the list is kept sorted by name. Pinging is then re-evaluated against the new size.
     */
    void updateTrackers(Transaction<Tracker> trackers) {
        // Sorting runs after all three steps, so created trackers end up at their name position
        // rather than at the top.
        adapter.itemManager.prepend(trackers.created());
        adapter.itemManager.update(trackers.updated());
        adapter.itemManager.remove(trackers.deleted());

        // Names are compared with String.compareTo, so the order is case-sensitive: for example,
        // "Zed" sorts before "anna".
        Collections.sort(adapter.itemManager.get(), new Comparator<Tracker>() {
            @Override
            public int compare(Tracker a, Tracker b) {
                return a.name().compareTo(b.name());
            }
        });
        // The whole data set is invalidated because sorting may have moved any row.
        adapter.notifyDataSetChanged();

        startOrStopPinging();
    }

    void startOrStopPinging() {
        // For example, when the list goes from 0 to 2 items, pinging subscribes once. Later
        // non-empty updates keep that subscription, because it is non-null and not disposed.
        // Dropping back to 0 items disposes the subscription and nulls it.
        boolean shouldBePinging = adapter.itemManager.size() > 0;

        if (shouldBePinging && (this.pingTrackersDisposable == null ||
                this.pingTrackersDisposable.isDisposed())) {
            this.pingTrackersDisposable = trackerRepository.pingTrackers().subscribe();
        } else if (!shouldBePinging && this.pingTrackersDisposable != null) {
            this.pingTrackersDisposable.dispose();
            this.pingTrackersDisposable = null;
        }
    }

    void updateTrackerLocations(List<Tracker> trackers) {
        // A location batch is ignored when either the batch or the current list is empty.
        if (trackers.size() > 0 && adapter.itemManager.size() > 0) {
            adapter.itemManager.update(trackers);
        }
    }

    void onTrackerClick(Tracker tracker) {
        // This runs only through clickSubject, and the adapter emits on it only for trackers whose
        // ownerPhone equals the current user's phone.
        navigationService.go(getContext(), TrackerScreen.create(tracker));
    }

    void onTrackerRoleClick(Tracker tracker) {
        // The tracker's location is handed to the previous screen as temp data before going back.
        // That location can be null, as onBindViewHolder allows.
        navigationService.setTempData(tracker.location());
        navigationService.goBack(getContext());
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A fresh composite is created on each attach because detaching disposes the old one, and
        // a disposed CompositeDisposable immediately disposes anything added to it.
        disposables = new CompositeDisposable();

        new Handler();

        this.disposables.add(adapter.clickSubject.subscribe(new Consumer<Tracker>() {
            @Override
            public void accept(Tracker tracker) throws Exception {
                onTrackerClick(tracker);
            }
        }));

        this.disposables.add(adapter.roleClickSubject.subscribe(new Consumer<Tracker>() {
            @Override
            public void accept(@NonNull Tracker tracker) throws Exception {
                onTrackerRoleClick(tracker);
            }
        }));

        this.disposables.add(trackerRepository.getTrackerLocationUpdates()
                .subscribe(updatedTrackers -> updateTrackerLocations(updatedTrackers)));

        // These callbacks are keyed by task id and are released by taskManager.detach in
        // onDetachedFromWindow.
        taskManager.attachObservable(this.getTrackersTaskId, new Consumer<Transaction<Tracker>>() {
            @Override
            public void accept(Transaction<Tracker> trackers) throws Exception {
                updateTrackers(trackers);
            }
        });

        taskManager.attachCompletable(this.refreshTrackersTaskId, new Action() {
            @Override
            public void run() throws Exception {
                setRefreshing(false);
            }
        });


        // in case we have saved state we only need to restart pinging.
        //
        if (firstAttach) {
            // On the first attach, the initial load and a server refresh start together, each
            // under its own id.
            taskManager.start(getTrackersTaskId, trackerRepository.getTrackers());
            TrackerListView.this.onRefresh();
        } else {
            // After a restore, the items came from the Parcel, so only pinging has to be
            // re-evaluated against the restored size.
            this.startOrStopPinging();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // detaching tracker tasks.
        //
        this.taskManager.detach(this.refreshTrackersTaskId);
        this.taskManager.detach(this.getTrackersTaskId);

        // cancel every subscription to events.
        //
        if (this.disposables != null) {
            this.disposables.dispose();
        }

        // stop background pinging.
        //
        if (this.pingTrackersDisposable != null) {
            this.pingTrackersDisposable.dispose();
            this.pingTrackersDisposable = null;
        }

        super.onDetachedFromWindow();
    }

    //
    //  Stateful
    //

    @Override
    public void onSaveState(Parcel parcel) {
        // The write order must match onRestoreState: two strings, then the typed tracker list.
        parcel.writeString(this.getTrackersTaskId);
        parcel.writeString(this.refreshTrackersTaskId);
        parcel.writeTypedList(adapter.itemManager.get());
    }

    @Override
    public void onRestoreState(Parcel parcel) {
        this.getTrackersTaskId = parcel.readString();
        this.refreshTrackersTaskId = parcel.readString();
        // Tracker.CREATOR reads back each element that writeTypedList wrote.
        adapter.itemManager.set(parcel.createTypedArrayList(Tracker.CREATOR));
        // This marks the view as restored, so the next attach does not start a new load.
        this.firstAttach = false;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Delegates to ViewSavedState with this view as the Stateful object.
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable savedState) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, savedState));
    }

    //
    //  Adapter
    //

    static class TrackerAdapter extends RecyclerView.Adapter<TrackerAdapter.TrackerViewHolder> {

        final ItemManager<Tracker> itemManager = new ItemManager<>(TrackerAdapter.this);
        /**
         * A PublishSubject emits only to its current subscribers, so taps made while the view is
         * detached are dropped.
         */
        final Subject<Tracker> clickSubject = PublishSubject.create();
        final Subject<Tracker> roleClickSubject = PublishSubject.create();

        final Formatter formatter;

        TrackerAdapter(Formatter formatter) {
            this.formatter = formatter;
        }

        @Override
        public TrackerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TrackerViewHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.tracker_list_item, parent, false));
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(TrackerViewHolder holder, int position) {
            final Tracker tracker = this.itemManager.get(position);
            HuntLocation location = tracker.location();

            holder.phoneNoView.setText(tracker.phoneNo());
            holder.nameView.setText(tracker.name());
            // The position is read at click time rather than at bind time because rows can move
            // after binding. When it is NO_POSITION, the click is ignored.
            holder.roleView.setOnClickListener(v -> {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    roleClickSubject.onNext(itemManager.get(holder.getAdapterPosition()));
                }
            });
            // The role drawable goes in the top slot; the arguments are start, top, end and
            // bottom.
            holder.roleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, formatter.roleDrawableRes(tracker.role()), 0, 0);
            holder.notesView.setText(tracker.notes());

            // only the owner of the tracker can open its detail page (TrackerScreen)
            holder.itemView.setOnClickListener(v -> {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                Tracker clicked = itemManager.get(current);
                // The comparison calls equals on the tracker's ownerPhone, so a null userPhone
                // matches no tracker.
                if (clicked.ownerPhone().equals(TrackerListView.userPhone)) {
                    clickSubject.onNext(clicked);

                }
            });

            // A null location sets null text, which clears any time left over from a reused
            // holder.
            holder.statusTimeView.setText(location != null ? formatter.time(location.updatedAt()) : null);

        }

        @Override
        public int getItemCount() {
            return this.itemManager.size();
        }

        static class TrackerViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.trackerListItemPhoneNo) TextView phoneNoView;
            @BindView(R.id.trackerListItemName) TextView nameView;
            @BindView(R.id.trackerListItemRole) TextView roleView;
            @BindView(R.id.trackerListItemNotes) TextView notesView;
            @BindView(R.id.trackerListItemStatusTime) TextView statusTimeView;

            TrackerViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
