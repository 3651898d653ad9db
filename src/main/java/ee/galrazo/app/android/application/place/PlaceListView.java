/*
 * Shows the user's places in a filterable, pull-to-refresh list and hands the tapped place back to
 * the previous screen. On attach it subscribes to the adapter's row clicks and edit-button clicks.
 * It also attaches consumers to two TaskManager tasks keyed by random ids: one delivers
 * Transaction batches that updatePlaces merges into the adapter, and the other ends the refresh
 * spinner. The tasks are started only on the first attach; a restored view keeps its saved task
 * ids and only reattaches. Detach releases both tasks and the click subscriptions, and saved state
 * holds the task ids followed by the adapter's own state.
 */
package ee.galrazo.app.android.application.place;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Place;
import ee.galrazo.app.android.model.PlaceRepository;
import ee.galrazo.app.android.model.Transaction;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.UUID;

import javax.inject.Inject;

public class PlaceListView extends LinearLayout
    implements SwipeRefreshLayout.OnRefreshListener, Stateful
{
    @BindView(R.id.placeListFilter) SearchView filterView;
    @BindView(R.id.placeListRefresh) SwipeRefreshLayout refreshView;
    @BindView(R.id.placeListRecycler) RecyclerView recyclerView;

    @Inject TaskManager taskManager;
    @Inject PlaceRepository placeRepository;
    @Inject NavigationService navigationService;

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Random ids name the load and refresh tasks in TaskManager. onRestoreState replaces them with
     * the saved ids, so a recreated view attaches under the ids its tasks were started with.
     */
    private String getPlacesTaskId = UUID.randomUUID().toString();
    private String refreshPlacesTaskId = UUID.randomUUID().toString();
    /**
     * onRestoreState clears this, so the tasks are started only by a view that was not restored.
     */
    private boolean firstAttach = true;

    final LinearLayoutManager layoutManager;
    final PlaceAdapter adapter;

    public PlaceListView(Context context)
    {
        this(context, null);
    }

    public PlaceListView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        Application.getApplicationComponent(context).inject(this);

        inflate(context, R.layout.place_list, this);
        ButterKnife.bind(this);

        filterView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String query)
            {
                // Submitting consumes the event and does nothing more, because filtering already
                // follows each keystroke in onQueryTextChange.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String query)
            {
                adapter.getFilter().filter(query);
                return true;
            }
        });

        refreshView.setOnRefreshListener(this);

        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new PlaceAdapter());
    }

    @Override
    public void onRefresh()
    {
        taskManager.start(refreshPlacesTaskId, placeRepository.refreshPlaces());
    }

    void updatePlaces(Transaction<Place> transaction)
    {
        // Read before the adapter changes, because inserting rows shifts positions. If 2 places
        // were created while row 0 was fully visible, the list jumps back to row 0 so they show.
        // If none were created, or the user had scrolled down, the position is kept.
        boolean scrollToTop = transaction.created().size() > 0 && layoutManager.findFirstCompletelyVisibleItemPosition() == 0;

        adapter.put(transaction.created());
        adapter.put(transaction.updated());
        adapter.remove(transaction.deleted());

        // Reapplies the current search text so that the merged rows obey the active filter.
        adapter.getFilter().filter(filterView.getQuery());

        if(scrollToTop)
        {
            recyclerView.scrollToPosition(0);
        }
    }

    void onPlaceClick(Place place)
    {
        // The chosen place is stored as the navigation service's temp data before this screen is
        // left.
        navigationService.setTempData(place);
        navigationService.goBack(getContext());
    }

    void onUpdatePlaceClick(Place place)
    {
        navigationService.go(getContext(), PlaceUpdateScreen.create(place));
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        disposables.add(adapter.getClick().subscribe(new Consumer<Place>()
        {
            @Override
            public void accept(Place place) throws Exception
            {
                onPlaceClick(place);
            }
        }));

        disposables.add(adapter.getUpdateButtonClick().subscribe(new Consumer<Place>()
        {
            @Override
            public void accept(Place place) throws Exception
            {
                onUpdatePlaceClick(place);
            }
        }));

        taskManager.attachObservable(getPlacesTaskId, new Consumer<Transaction<Place>>()
        {
            @Override
            public void accept(Transaction<Place> transaction) throws Exception
            {
                updatePlaces(transaction);
            }
        });

        taskManager.attachCompletable(refreshPlacesTaskId, new Action()
        {
            @Override
            public void run() throws Exception
            {
                refreshView.setRefreshing(false);
            }
        });

        // The consumers above are already attached under the same ids. This starts the getPlaces
        // task and, through onRefresh, the refresh task alongside it.
        if(firstAttach)
        {
            taskManager.start(getPlacesTaskId, placeRepository.getPlaces());
            onRefresh();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        taskManager.detach(refreshPlacesTaskId);
        taskManager.detach(getPlacesTaskId);
        // clear, unlike dispose, leaves the composite usable for the subscriptions added on the
        // next attach.
        disposables.clear();
        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel out)
    {
        // The order must match onRestoreState: load id, refresh id, then adapter state.
        out.writeString(getPlacesTaskId);
        out.writeString(refreshPlacesTaskId);
        this.adapter.onSaveState(out);
    }

    @Override
    public void onRestoreState(Parcel in)
    {
        this.getPlacesTaskId = in.readString();
        this.refreshPlacesTaskId = in.readString();
        this.adapter.onRestoreState(in);
        firstAttach = false;
    }

    @Override
    protected Parcelable onSaveInstanceState()
    {
        // Passes this Stateful view and the superclass state to ViewSavedState;
        // onRestoreInstanceState hands the superclass only what ViewSavedState gives back.
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }
}
