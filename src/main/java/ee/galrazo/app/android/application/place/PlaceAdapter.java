/*
 * Lists places in a RecyclerView, sorted by notes and filterable by a notes substring. Every place
 * known to the adapter lives in originalData, keyed by id. put and remove change only that map;
 * the sorted list that drives the rows is changed only when the filter publishes results. Taps on
 * a row and on its update button are emitted as the tapped Place on two separate streams. Saved
 * state holds the places in originalData, not the current filter.
 */
package ee.galrazo.app.android.application.place;

import android.os.Parcel;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;
import androidx.recyclerview.widget.SortedListAdapterCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.model.Place;
import ee.galrazo.app.android.utils.ParcelUtils;
import ee.galrazo.app.android.utils.TintUtils;
import ee.galrazo.app.android.utils.state.Stateful;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class PlaceAdapter extends RecyclerView.Adapter<PlaceAdapter.PlaceViewHolder> implements Stateful, Filterable {

    /**
     * ButterKnife binds the row views in the constructor, so both fields are set as soon as the
     * holder exists.
     */
    final static class PlaceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.placeListItemNotes)
        TextView notesView;

        @BindView(R.id.placeListItemUpdateButton)
        ImageButton updateButton;

        PlaceViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    private static final class SortedListCallback extends SortedListAdapterCallback<Place> {

        SortedListCallback(RecyclerView.Adapter adapter) {
            super(adapter);
        }

        /**
         * Orders by notes with String.compareTo, so the order is case-sensitive and uppercase
         * letters sort before lowercase.
         */
        @Override
        public int compare(Place p1, Place p2) {
            return p1.notes().compareTo(p2.notes());
        }

        @Override
        public boolean areContentsTheSame(Place p1, Place p2) {
            return p1.equals(p2);
        }

        /**
         * Identity is the place id, so an edited place with the same id replaces its row instead
         * of adding a second one.
         */
        @Override
        public boolean areItemsTheSame(Place p1, Place p2) {
            return p1.id().equals(p2.id());
        }
    }

    private final class PlaceFilter extends Filter {

        /**
         * Runs on the Filter's worker thread and reads originalData there.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            List<Place> places = new ArrayList<>();

            // A null or empty constraint keeps every place.
            if (TextUtils.isEmpty(constraint)) {
                places.addAll(originalData.values());
            } else {
                for (Place p : originalData.values()) {
                    // Case-insensitive substring match on notes: the constraint "st" keeps "Stand
                    // A" and "East field" but drops "Feeder".
                    if (p.notes().toLowerCase().contains(constraint.toString().toLowerCase())) {
                        places.add(p);
                    }
                }
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = places;
            filterResults.count = places.size();

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults filterResults) {
            //noinspection unchecked
            List<Place> ps = (List<Place>) filterResults.values;

            // Batching groups the removals and additions below into combined change notifications
            // to the adapter.
            data.beginBatchedUpdates();

            // Walks backwards so that removing an item does not shift the indices still to be
            // visited.
            for (int i = data.size() - 1; i >= 0; i--) {
                Place p = data.get(i);

                // contains uses Place.equals, so a place whose contents changed is removed here
                // and its new version is added below.
                if (!ps.contains(p)) {
                    data.remove(p);
                }
            }

            // addAll inserts new places and updates rows whose ids are already shown, matched
            // through areItemsTheSame.
            data.addAll(ps);
            data.endBatchedUpdates();
        }
    }

    // Data

    private final Map<String, Place> originalData = new HashMap<>();

    private final SortedListCallback dataCallback = new SortedListCallback(this);

    /**
     * Rows shown right now, kept sorted by the callback; rows are read from here by position.
     */
    private final SortedList<Place> data = new SortedList<>(Place.class, dataCallback);

    private final PlaceFilter filter = new PlaceFilter();

    // Subjects

    private final Subject<Place> clickSubject = PublishSubject.create();

    private final Subject<Place> updateButtonClickSubject = PublishSubject.create();

    // API

    Observable<Place> getClick() {
        // hide() exposes only the Observable side, so callers cannot push clicks into the subject.
        return clickSubject.hide();
    }

    Observable<Place> getUpdateButtonClick() {
        return updateButtonClickSubject.hide();
    }

    /**
     * Adds or replaces places by id; the rows on screen change only after the filter runs again.
     */
    void put(List<Place> data) {
        for (Place p : data) {
            originalData.put(p.id(), p);
        }
    }

    /**
     * Removes by id only, so a place matches even if its other fields differ from the stored one.
     */
    void remove(List<Place> data) {
        for (Place p : data) {
            originalData.remove(p.id());
        }
    }

    // Filterable

    @Override
    public Filter getFilter() {
        return filter;
    }

    // RecyclerView.Adapter

    @NonNull
    @Override
    public PlaceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlaceViewHolder(
                LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.place_list_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull final PlaceViewHolder holder, int position) {
        // position indexes the sorted, filtered list, not originalData.
        Place p = data.get(position);

        // Puts the type's drawable at the start side of the notes text; the zeros leave the other
        // sides empty.
        holder.notesView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                p.type().drawable(),
                0,
                0,
                0
        );

        holder.notesView.setText(p.notes());

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The position is read at click time because sorting may have moved the row since
                // it was bound; NO_POSITION means the row is being removed, so the tap is dropped.
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickSubject.onNext(data.get(holder.getAdapterPosition()));
                }
            }

        });

        TintUtils.tint(holder.itemView.getContext(), holder.updateButton.getDrawable(), android.R.attr.textColorSecondary);

        // Only places that allow updating show the button; GONE also releases its space in the
        // row.
        holder.updateButton.setVisibility(p.canUpdate() ? View.VISIBLE : View.GONE);
        holder.updateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    updateButtonClickSubject.onNext(data.get(holder.getAdapterPosition()));
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // Stateful

    @Override
    public void onSaveState(Parcel outState) {
        // Writes only originalData, so the current filter and the visible list are not saved.
        ParcelUtils.writeCollection(outState, originalData.values(), 0);
    }

    @Override
    public void onRestoreState(Parcel inState) {
        // Clearing first makes a restore replace the places already held instead of merging with
        // them.
        originalData.clear();

        Collection<Place> places = ParcelUtils.readCollection(inState, Place.CREATOR);

        // A null collection read from the parcel leaves the adapter with no places.
        if (places != null) {
            for (Place p : places) {
                originalData.put(p.id(), p);
            }
        }
    }

}
