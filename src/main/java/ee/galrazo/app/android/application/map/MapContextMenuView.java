/*
 * Shows a scrollable context menu for one map location, with the formatted coordinates and a list
 * of actions whose clicks are published as an observable. While the view is attached to a window,
 * it combines the latest target and hunt from their repositories, plus the current user's license,
 * to rebuild the action list. The adapter's items are replaced only when that list actually
 * changed. The adapter owns both the item storage and the click subject that callers reach through
 * getItemClick. Only the coordinates go through the parcel-based state saving.
 */
package ee.galrazo.app.android.application.map;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.Hunt;
import ee.galrazo.app.android.model.HuntRepository;
import ee.galrazo.app.android.model.Target;
import ee.galrazo.app.android.model.TargetRepository;
import ee.galrazo.app.android.model.UserRepository;
import ee.galrazo.app.android.utils.ParcelUtils;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.widget.ItemManager;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MapContextMenuView extends NestedScrollView implements Stateful {

    /**
     * A menu action identified only by its string resource. As a value type, two items with the
     * same resource compare equal, and the list comparison in onAttachedToWindow relies on that.
     */
    @AutoValue
    public abstract static class Item {
        abstract @StringRes int textRes();

        static Item create(@StringRes int textRes) {
            return new AutoValue_MapContextMenuView_Item(textRes);
        }
    }

    /**
     * Renders each item as a single text row and pushes the clicked item into clickSubject. The
     * item list lives in itemItemManager, which is constructed with this adapter.
     */
    static final class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

        static class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(android.R.id.text1)
            TextView textView;

            ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        final ItemManager<Item> itemItemManager = new ItemManager<>(this);
        /**
         * A PublishSubject, so subscribers receive only the clicks that happen after they
         * subscribe.
         */
        final Subject<Item> clickSubject = PublishSubject.create();

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.padded_spinner_dropdown_item,
                parent,
                false
            ));
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            final Item item = itemItemManager.get(position);
            holder.textView.setText(item.textRes());
            // The listener reads the holder's position at click time rather than capturing the
            // bind-time position, so a row that has moved since binding still reports its current
            // item. A NO_POSITION result means the row has no current adapter position, and the
            // click is ignored.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Item item = itemItemManager.get(adapterPosition);
                    clickSubject.onNext(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemItemManager.size();
        }

    }

    public static final Item TARGET_CREATE = Item.create(R.string.map_target_create_button);
    public static final Item TARGET_DELETE = Item.create(R.string.map_target_delete_button);
    public static final Item PLACE_CREATE = Item.create(R.string.map_place_create_button);
    public static final Item HUNT_LOCATION_CREATE = Item.create(R.string.hunting_marker_title);
    public static final Item FORECAST_LOCATION_CREATE = Item.create(R.string.forecast_create_title);
    public static final Item GEOFENCE_LOCATION_CREATE = Item.create(R.string.geofence_create_title);

    @BindView(R.id.mapContextMenuLatLng)
    TextView latLngView;

    @BindView(R.id.mapContextMenuRecycler)
    RecyclerView recyclerView;

    @Inject
    Formatter formatter;

    @Inject
    TargetRepository targetRepository;

    @Inject
    HuntRepository huntRepository;

    @Inject
    UserRepository userRepository;

    private LatLng latLng;

    private CompositeDisposable disposables = new CompositeDisposable();

    private final ItemAdapter adapter;

    public MapContextMenuView(Context context) {
        this(context, null);
    }

    public MapContextMenuView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapContextMenuView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Fills the injected formatter and repositories, which setLatLng and onAttachedToWindow
        // use, so injection has to happen here before either can run.
        Application.getApplicationComponent(context).inject(this);

        inflate(context, R.layout.map_context_menu, this);

        // Binding happens after the layout is inflated into this view, so both bound views are
        // found among its children; the recycler setup below needs them.
        ButterKnife.bind(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter = new ItemAdapter());
    }

    /**
     * Stores the position and shows it through the formatter. onRestoreState also goes through
     * here, so restored coordinates refresh the label.
     */
    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
        latLngView.setText(formatter.latLng(latLng));
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * hide() returns a view of the subject that cannot be cast back to push events, so callers can
     * only observe clicks.
     */
    public Observable<Item> getItemClick() {
        return adapter.clickSubject.hide();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A fresh container is created on each attach because onDetachedFromWindow disposes the
        // previous one, and a disposed CompositeDisposable immediately disposes anything added
        // later.
        disposables = new CompositeDisposable();

        // combineLatest first fires once both repositories have emitted, then again on every
        // emission of either. The combiner exists for its effect on the adapter, and its
        // placeholder result is dropped by the empty subscribe.
        disposables.add(
            Observable.combineLatest(
                targetRepository.getTarget(),
                huntRepository.getHunt(),
                new BiFunction<Target, Hunt, Object>() {

                    @Override
                    public Object apply(Target target, Hunt hunt) throws Exception {
                        List<Item> oldItems = adapter.itemItemManager.get();
                        List<Item> newItems = new ArrayList<>();

                        // The menu order is fixed: forecast (licensed users only), target create,
                        // target delete (only when a target exists), place create, hunt location
                        // (only when a hunt exists), then geofence. For example, a licensed user
                        // with no target and an active hunt gets forecast, target create, place
                        // create, hunt location and geofence.
                        if (userRepository.getCurrent().hasValidLicense()) {
                            newItems.add(FORECAST_LOCATION_CREATE);
                        }

                        newItems.add(TARGET_CREATE);

                        if (!target.isNull()) {
                            newItems.add(TARGET_DELETE);
                        }

                        newItems.add(PLACE_CREATE);

                        if (!hunt.isNull()) {
                            newItems.add(HUNT_LOCATION_CREATE);
                        }

                        newItems.add(GEOFENCE_LOCATION_CREATE);

                        // When the repositories re-emit a state that yields the same items, the
                        // adapter is left untouched.
                        if (!oldItems.equals(newItems)) {
                            adapter.itemItemManager.set(newItems);
                        }

                        return new Object();
                    }

                }
            )
                .subscribe()
        );
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the repository subscription so the combiner no longer touches the adapter after the
        // view leaves the window.
        disposables.dispose();

        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel dest) {
        // Only the coordinates are saved; the action list is rebuilt from the repositories on the
        // next attach.
        ParcelUtils.writeParcelable(latLng, dest, 0);
    }

    @Override
    public void onRestoreState(Parcel in) {
        // Reads with LatLng's creator in the same order onSaveState wrote, then updates the label
        // through setLatLng.
        setLatLng(ParcelUtils.<LatLng>readParcelable(LatLng.CREATOR, in));
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Hands this view, as the Stateful, to ViewSavedState together with the superclass state.
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The superclass receives whatever ViewSavedState extracts from the wrapped state.
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }

}
