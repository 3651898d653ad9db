/*
 * Scrollable, filterable list of regions whose taps are exposed as an Observable. The region list
 * comes either from a RegionRepository find task run through TaskManager under this view's task
 * id, or from saved state. setRegions stores the list and reruns the filter with an empty query.
 * RegionFilter narrows the stored list by display name and hands the result to the adapter's
 * ItemManager. The adapter renders each region with Formatter and publishes clicked regions on its
 * subject. Saved state carries the full list, so a restored view does not start the find task
 * again.
 */
package ee.galrazo.app.android.widget.phone;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.Application;
import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.model.Region;
import ee.galrazo.app.android.model.RegionRepository;
import ee.galrazo.app.android.utils.state.Stateful;
import ee.galrazo.app.android.utils.state.ViewSavedState;
import ee.galrazo.app.android.utils.task.TaskManager;
import ee.galrazo.app.android.widget.ItemManager;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class RegionListView extends RecyclerView implements Stateful, Filterable {

    @Inject TaskManager taskManager;

    @Inject RegionRepository regionRepository;

    @Inject Formatter formatter;

    /**
     * getFilter returns this one instance, so every query goes through the same Filter.
     */
    private final Filter filter = new RegionFilter();

    private final RegionAdapter adapter;

    /**
     * Full, unfiltered list; it is null until loaded or restored.
     */
    private List<Region> regions;

    /**
     * Random for each instance; it names this view's find task in the TaskManager calls for
     * attach, start and detach.
     */
    private String regionFindTaskId = UUID.randomUUID().toString();

    public RegionListView(Context context) {
        this(context, null);
    }

    public RegionListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RegionListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection must come before the adapter is built, because the adapter takes formatter.
        Application.getApplicationComponent(context).inject(this);
        setLayoutManager(new LinearLayoutManager(context));
        this.adapter = new RegionAdapter(formatter);
        setAdapter(adapter);
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    /**
     * The subject is a PublishSubject, so subscribers only receive clicks made after they
     * subscribe.
     */
    public Observable<Region> getClickObservable() {
        return adapter.clickSubject;
    }

    /**
     * An empty query copies the whole list into the adapter.
     */
    void setRegions(List<Region> regions) {
        this.regions = regions;
        getFilter().filter("");
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The consumer is attached before any start, so the find task's result is passed to
        // setRegions.
        taskManager.attachSingle(regionFindTaskId, new Consumer<List<Region>>() {
            @Override
            public void accept(List<Region> regions) throws Exception {
                setRegions(regions);
            }
        });
        // The task is started only when no list is held; a list restored from saved state skips
        // the repository call.
        if (regions == null)
            taskManager.start(regionFindTaskId, regionRepository.find());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaches this view's task id from TaskManager when the view leaves the window.
        taskManager.detach(regionFindTaskId);
        super.onDetachedFromWindow();
    }

    @Override
    public void onSaveState(Parcel out) {
        // Writes the full list, not the filtered one. A null list round-trips as null through
        // createTypedArrayList.
        out.writeTypedList(regions);
    }

    @Override
    public void onRestoreState(Parcel in) {
        // Reads exactly what onSaveState wrote: the region list and nothing else.
        regions = in.createTypedArrayList(Region.CREATOR);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // ViewSavedState combines the superclass state with what onSaveState writes.
        return ViewSavedState.onSaveInstanceState(this, super.onSaveInstanceState());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(ViewSavedState.onRestoreInstanceState(this, state));
    }

    class RegionFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence query) {
            final List<Region> filterResults = new ArrayList<>();
            if (regions != null && TextUtils.isEmpty(query)) {
                filterResults.addAll(regions);
            } else if (regions != null) {
                for (Region region : regions) {
                    if (region.countryDisplayName().toLowerCase().contains(query.toString().toLowerCase()))
                        filterResults.add(region);
                }
            }
            final FilterResults results = new FilterResults();
            results.values = filterResults;
            results.count = filterResults.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread and replaces the adapter's items; the cast matches the
            // ArrayList built in performFiltering.
            adapter.itemManager.set((List<Region>) results.values);
        }

    }

    static class RegionAdapter extends Adapter<RegionAdapter.RegionViewHolder> {

        /**
         * The same subject is returned by RegionListView.getClickObservable.
         */
        final Subject<Region> clickSubject = PublishSubject.create();

        /**
         * Holds the items currently shown; getItemCount and onBindViewHolder both read from it.
         */
        final ItemManager<Region> itemManager = new ItemManager<>(this);

        final Formatter formatter;

        RegionAdapter(Formatter formatter) {
            this.formatter = formatter;
        }

        @Override
        public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RegionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_phone_region_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RegionViewHolder holder, int position) {
            final Region region = itemManager.get(position);
            holder.textView.setText(formatter.region(region));
            // A new listener replaces the previous one on every bind.
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than the bound position, because
                    // items may have shifted since binding. NO_POSITION means the holder has no
                    // current adapter position, and such clicks are ignored.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        clickSubject.onNext(itemManager.get(holder.getAdapterPosition()));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return itemManager.size();
        }

        static class RegionViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.phoneRegionListItem) TextView textView;

            RegionViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

    }

}
