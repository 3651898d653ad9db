/*
 * A pull-to-refresh layout that shows dogs in a RecyclerView, keeping them in the adapter's
 * ItemManager sorted by full name. On attach it subscribes to row clicks and reattaches to two
 * TaskManager tasks by id. The load task delivers Transaction batches that are merged into the
 * list, and the refresh task stops the spinner when it completes. The load is started only on the
 * first attach; after onRestoreState the task ids and saved dogs come back from the Parcel, so the
 * view rejoins work in flight instead of loading again. Detach releases the task listeners and the
 * click subscription.
 */
package ee.galrazo.app.android.application.dog;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.interfaces.NavigationService;
import ee.galrazo.app.android.model.Dog;
import ee.galrazo.app.android.model.DogRepository;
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

public class DogListView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener, Stateful {
    @Inject
    TaskManager taskManager;

    @Inject
    TrackerRepository trackerRepository;

    @Inject
    Formatter formatter;

    @Inject
    NavigationService navigationService;

    @Inject
    DogRepository dogRepository;

    @BindView(R.id.toolbar)
    Toolbar toolbarView;

    /**
     * Random ids name the two tasks inside TaskManager; they are saved and restored so that a
     * recreated view reattaches to the same tasks.
     */
    private String getDogsTaskId = UUID.randomUUID().toString();
    private String refreshDogsTaskId = UUID.randomUUID().toString();
    /**
     * onRestoreState sets this to false, so a restored view skips the initial getDogs start in
     * onAttachedToWindow.
     */
    private boolean firstAttach = true;
    /**
     * Created anew on each attach and disposed on detach, so subscriptions never outlive one
     * attachment.
     */
    private CompositeDisposable disposables;
    private final DogListAdapter adapter;
    private ExpandableListView dogExpandableList;

    public DogListView(Context context) {
        this(context, null);
    }

    public DogListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Injection must come before the adapter is built, because the adapter takes the injected
        // formatter.
        Application.getApplicationComponent(context).inject(this);

        setOnRefreshListener(this);

        final RecyclerView recycler = new RecyclerView(context);
        recycler.setId(R.id.dogListRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        // The final adapter field is assigned inline here, so the adapter and its ItemManager
        // exist before any state restore or attach uses them.
        recycler.setAdapter(adapter = new DogListAdapter(formatter));
        addView(recycler);
        adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.dogCreateButton)
    void onCreateButtonClick() {
        navigationService.go(getContext(), DogCreateScreen.create());
    }

    @Override
    public void onRefresh() {
        // Starting under the fixed refresh id lets the completable listener attached in
        // onAttachedToWindow clear the spinner once the refresh finishes.
        taskManager.start(refreshDogsTaskId, dogRepository.refreshDogs());
    }

    @Override
    public void onSaveState(Parcel out) {
        out.writeString(getDogsTaskId);
        out.writeString(refreshDogsTaskId);
        out.writeTypedList(adapter.itemManager.get());
    }

    @Override
    public void onRestoreState(Parcel in) {
        getDogsTaskId = in.readString();
        refreshDogsTaskId = in.readString();
        adapter.itemManager.set(in.createTypedArrayList(Dog.CREATOR));
        firstAttach = false;
    }

    /**
     * Applies one change batch: created dogs are put in front, updated and deleted ones are handed
     * to ItemManager, and then the whole list is sorted again. For example, dogs with full names
     * Ada and Zed plus a created Max become Max, Ada, Zed after the prepend and Ada, Max, Zed
     * after the sort.
     */
    void updateDogs(Transaction<Dog> dogs) {
        adapter.itemManager.prepend(dogs.created());
        adapter.itemManager.update(dogs.updated());
        adapter.itemManager.remove(dogs.deleted());
        sortDogs();
    }

    // Sorts the shared item list in place by full name once per change, then redraws the rows.
    private void sortDogs() {
        Collections.sort(adapter.itemManager.get(), new Comparator<Dog>() {
            @Override
            public int compare(Dog o1, Dog o2) {
                return o1.fullName().compareTo(o2.fullName());
            }
        });
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        disposables = new CompositeDisposable();
        // Row clicks published by the adapter are forwarded to onDogClick for as long as the view
        // stays attached.
        disposables.add(adapter.clickSubject.subscribe(new Consumer<Dog>() {
            @Override
            public void accept(Dog item) throws Exception {
                onDogClick(item);
            }
        }));
        // Attaching by id lets a task that outlived an earlier view deliver its batches to this
        // one.
        taskManager.attachObservable(getDogsTaskId, new Consumer<Transaction<Dog>>() {
            @Override
            public void accept(Transaction<Dog> dogs) throws Exception {
                updateDogs(dogs);
            }
        });
        taskManager.attachCompletable(refreshDogsTaskId, new Action() {
            @Override
            public void run() throws Exception {
                setRefreshing(false);
            }
        });


        // Only the first attach starts the load; a restored view relies on the saved list and on
        // any task still running under the restored id.
        if (firstAttach) {
            taskManager.start(getDogsTaskId, dogRepository.getDogs());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Both task ids are detached before the disposables are disposed, so neither a task nor a
        // click reaches a view that is leaving the window; the null check covers a detach that had
        // no attach before it.
        taskManager.detach(refreshDogsTaskId);
        taskManager.detach(getDogsTaskId);
        if (disposables != null) disposables.dispose();
        super.onDetachedFromWindow();
    }

    void onDogClick(Dog item) {
        navigationService.go(getContext(), DogScreen.create(item));
    }

    /**
     * Renders the dogs held by itemManager, which is built with this adapter. Clicks are published
     * on clickSubject rather than handled here, so the owning view decides what a click does.
     */
    static class DogListAdapter extends RecyclerView.Adapter<DogListAdapter.DogListViewHolder> {

        @Inject
        NavigationService navigationService;

        final ItemManager<Dog> itemManager = new ItemManager<>(this);
        final Subject<Dog> clickSubject = PublishSubject.create();
        final Formatter formatter;

        DogListAdapter(Formatter formatter) {
            this.formatter = formatter;
        }

        @NonNull
        @Override
        public DogListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DogListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.dog_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final DogListViewHolder holder, int position) {

            // The listener reads the holder's current adapter position when the click happens, not
            // the position it was bound at, because rows move after every sort; a row whose
            // position is NO_POSITION drops the click.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        clickSubject.onNext(itemManager.get(position));
                    }
                }
            });
            holder.dogNameView.setText(itemManager.get(position).nickName());
            holder.dogBreedView.setText(itemManager.get(position).breed());
            // Male or Isane selects the male icon, and Female or Emane the female one; any other
            // value leaves the image view unchanged.
            if(itemManager.get(position).gender().equals("Male") || itemManager.get(position).gender().equals("Isane")){
                holder.dogGenderView.setImageResource(R.drawable.male_icon);
            }
            if (itemManager.get(position).gender().equals("Female") || itemManager.get(position).gender().equals("Emane")){
                holder.dogGenderView.setImageResource(R.drawable.female_icon);
            }


        }

        @Override
        public int getItemCount() {
            // The count comes straight from itemManager, so it changes as soon as the manager's
            // contents change.
            return itemManager.size();
        }

        static class DogListViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.dogListItemName) TextView dogNameView;
            @BindView(R.id.dogListItemBreed) TextView dogBreedView;
            @BindView(R.id.dogGender) ImageView dogGenderView;

            /**
             * Binding in the constructor means each row's views are looked up once per holder, not
             * on every bind.
             */
            DogListViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
