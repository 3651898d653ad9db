/*
 * Shows geofences in a RecyclerView inside a pull-to-refresh layout and hands a result back to the
 * previous screen. On first attach it starts a TaskManager load, and the transaction it delivers
 * is applied to the adapter's ItemManager. Tapping a row returns a Location built from that fence.
 * The toolbar back arrow returns the current item list. Saved state keeps the task ids and items,
 * and a restore skips the initial load. The adapter sorts rows by name when binding and deletes a
 * fence from both the repository and the list.
 */
package ee.galrazo.app.android.application.geofence;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.LocationService;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.HLGeoFence;
import ee.galrazo.app.android.model.HLGeoFenceRepository;
import ee.galrazo.app.android.model.TrackerRepository;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.task.TaskManager;
import ee.galrazo.app.android.widget.ItemManager;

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

public class GeoFenceListView extends SwipeRefreshLayout implements
        Stateful,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Random ids key this view's tasks in TaskManager. They are saved and restored so a recreated
     * view attaches to the same ids.
     */
    private String getGeoFencesTaskId = UUID.randomUUID().toString();
    private String refreshGeoFencesTaskId = UUID.randomUUID().toString();
    /**
     * Stays true unless state was restored; onAttachedToWindow starts the load only while it is
     * true.
     */
    private boolean firstAttach = true;

    /**
     * Static, so it is shared by all instances, and the nested adapter reads it to build row text.
     * Only the Context-and-Toolbar constructor assigns it.
     */
    private static Context context;
    private Toolbar toolbarView;
    private CompositeDisposable disposables;
    private final GeoFenceListAdapter adapter;

    @Inject Formatter formatter;
    @Inject NavigationService navigationService;
    @Inject TaskManager taskManager;
    @Inject HLGeoFenceRepository hlGeoFenceRepository;
    @Inject TrackerRepository trackerRepository;

    public GeoFenceListView(Context context, Toolbar toolbar) {
        this(context, null, toolbar);
        GeoFenceListView.context = context;
    }

    public GeoFenceListView(Context context, @Nullable AttributeSet attrs, Toolbar toolbar) {
        super(context, attrs);
        // Injection must run before the adapter is built below, which takes formatter and
        // hlGeoFenceRepository.
        Application.getApplicationComponent(context).inject(this);
        setOnRefreshListener(this);
        this.toolbarView = toolbar;
        RecyclerView recycler = new RecyclerView(context);

        recycler.setId(R.id.geofenceListRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        adapter = new GeoFenceListAdapter(formatter, hlGeoFenceRepository);
        recycler.setAdapter(adapter);

        addView(recycler);
        adapter.notifyDataSetChanged();


        // The back arrow goes through goBack, so the current list is handed back as temp data.
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }

    @Override
    public void onRefresh() {
        Timber.d("refreshed");
    }

    public void goBack(){
        // The current items are stored as temp data before navigating back, for the previous
        // screen to read.
        navigationService.setTempData(adapter.itemManager.get());
        navigationService.goBack(getContext());
    }
    @Override
    public void onSaveState(Parcel parcel) {
        // The write order must match onRestoreState: the get-task id, then the refresh-task id,
        // then the items.
        parcel.writeString(getGeoFencesTaskId);
        parcel.writeString(refreshGeoFencesTaskId);
        parcel.writeTypedList(adapter.itemManager.get());
    }

    @Override
    public void onRestoreState(Parcel parcel) {
        getGeoFencesTaskId = parcel.readString();
        refreshGeoFencesTaskId = parcel.readString();
        // createTypedArrayList reads the list written by writeTypedList, using HLGeoFence.CREATOR.
        adapter.itemManager.set(parcel.createTypedArrayList(HLGeoFence.CREATOR));
        // A restored view keeps its saved items and does not start the initial load on attach.
        firstAttach = false;
    }

    /**
     * Applied in order: created items are prepended, then updates, then deletions. Every row is
     * then bound again, as binding sorts the list.
     */
    void updateGeofences(Transaction<HLGeoFence> transaction) {
        adapter.itemManager.prepend(transaction.created());
        adapter.itemManager.update(transaction.updated());
        adapter.itemManager.remove(transaction.deleted());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        disposables = new CompositeDisposable();

        // Row clicks arrive through the adapter's subject. The subscription is made on each attach
        // and disposed on detach.
        disposables.add(adapter.clickSubject.subscribe(new Consumer<HLGeoFence>() {
            @Override public void accept(HLGeoFence hlGeoFence) throws Exception {
                onGeoFenceClick(hlGeoFence);
            }
        }));

        // The transaction consumer is attached by id, so a load keyed to a restored id delivers to
        // this view.
        taskManager.attachObservable(
                getGeoFencesTaskId,
                new Consumer<Transaction<HLGeoFence>>() {
                    @Override public void accept(Transaction<HLGeoFence> transaction) throws Exception {
                        updateGeofences(transaction);
                    }
                }
        );

        if (firstAttach) {
            // Runs only on the first attach of a view that was not restored.
            taskManager.start(getGeoFencesTaskId, hlGeoFenceRepository.getGeoFences());

        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Counterpart of the attachObservable call in onAttachedToWindow; it runs for both task
        // ids.
        taskManager.detach(refreshGeoFencesTaskId);
        taskManager.detach(getGeoFencesTaskId);

        if (disposables != null) {
            disposables.dispose();
        }
        super.onDetachedFromWindow();
    }

    void onGeoFenceClick(HLGeoFence geoFence) {
        // The Location uses the fence centre as latitude and longitude, LocationService.UNKNOWN as
        // provider, bearing 0 and the current time. It is returned as temp data in place of the
        // list that goBack would hand back.
        Location location = new Location(LocationService.UNKNOWN);
        location.setLatitude(geoFence.latitude());
        location.setLongitude(geoFence.longitude());
        location.setBearing(0);
        location.setTime(System.currentTimeMillis());

        navigationService.setTempData(location);
        navigationService.goBack(getContext());
    }

    static class GeoFenceListAdapter extends RecyclerView.Adapter<GeoFenceListAdapter.GeoFenceListViewHolder> {
        /**
         * The row list: getItemCount, binding, deletes and the outer view's transaction handling
         * all read or change it.
         */
        final ItemManager<HLGeoFence> itemManager = new ItemManager<>(this);
        @Inject NavigationService navigationService;

        /**
         * A PublishSubject passes a click only to subscribers present at that moment, so clicks
         * made while the view is detached reach no one.
         */
        final Subject<HLGeoFence> clickSubject = PublishSubject.create();
        final Formatter formatter;
        final HLGeoFenceRepository hlGeoFenceRepository;

        GeoFenceListAdapter(Formatter formatter, HLGeoFenceRepository hlGeoFenceRepository) {
            this.formatter = formatter;
            this.hlGeoFenceRepository = hlGeoFenceRepository;
        }

        @Override
        public GeoFenceListViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View trackerView = inflater.inflate(R.layout.geofence_list_item, parent, false);
            return new GeoFenceListAdapter.GeoFenceListViewHolder(trackerView);
        }

        @Override
        public void onBindViewHolder(GeoFenceListViewHolder recyclerViewHolder, final int position) {
            // Sorts the backing list by name with String.compareTo, which is case-sensitive: "Zoo"
            // comes before "apple". Every position used below refers to this sorted order.
            Collections.sort(
                    itemManager.get(), new Comparator<HLGeoFence>() {
                        @Override
                        public int compare(HLGeoFence o1, HLGeoFence o2) {
                            return o1.name().compareTo(o2.name());
                        }
                    }
            );

            final GeoFenceListViewHolder holder = recyclerViewHolder;
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION skips clicks on a row that no longer has an adapter position,
                    // for example one being removed.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        // Uses the holder's current position rather than the one captured at bind
                        // time.
                        clickSubject.onNext(itemManager.get(holder.getAdapterPosition()));
                    }
                }
            });
            holder.geoFenceName.setText(itemManager.get(position).name());

            String fenceRadius = String.valueOf(itemManager.get(position).diameter());
            // The diameter is printed as-is after the geofence_radius_info string. A diameter of
            // 200 shows as "<label> 200 m".
            holder.geoFenceDiameter.setText(context.getString(R.string.geofence_radius_info) + " " + fenceRadius + " m");

            holder.attachedTo.setText(context.getString(R.string.geofence_tracker_name) + " " + itemManager.get(position).attachedTrackerName());
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when this row was bound.
                    if (itemManager.get(position) != null) {
                        // The row is removed locally below whatever the outcome of this call; an
                        // error from it is only logged.
                        hlGeoFenceRepository.removeGeoFence(itemManager.get(position)).subscribe(
                                new Action() {
                                    @Override public void run() throws Exception {
                                    }
                                },
                                new Consumer<Throwable>() {
                                    @Override public void accept(Throwable throwable) throws Exception {
                                        Timber.e(throwable, "Failed to remove geofence");
                                    }
                                });
                        itemManager.remove(itemManager.get(position));
                        // notifyItemRemoved removes the row. notifyItemRangeChanged then rebinds
                        // rows from that position on, so their delete listeners capture their new
                        // positions.
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, getItemCount());
                        v.refreshDrawableState();
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            return itemManager.size();
        }

        /**
         * Row widgets are filled in by ButterKnife from the inflated geofence_list_item view.
         */
        static class GeoFenceListViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.geoFenceListItemName) TextView geoFenceName;
            @BindView(R.id.geoFenceListItemDiameter) TextView geoFenceDiameter;
            @BindView(R.id.geoFenceListItemAttachedTo) TextView attachedTo;
            @BindView(R.id.geoFenceDeleteButton) ImageView deleteButton;

            GeoFenceListViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
