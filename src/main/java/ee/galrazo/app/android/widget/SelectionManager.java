/*
 * Tracks which adapter positions are selected in a RecyclerView and keeps those positions correct
 * as the adapter inserts, removes or moves items. The constructor registers an observer on the
 * adapter, and each range callback rebuilds the position set with shifted values. The ViewHolder
 * overloads read getAdapterPosition(). When setting through a holder, they also refresh the item
 * view's activated state through update, which is how the selection becomes visible.
 */
package ee.galrazo.app.android.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public class SelectionManager {

    /**
     * Adapter positions of selected items; a position counts as selected exactly when it is in
     * this set.
     */
    private final Set<Integer> selectedPositions = new HashSet<>();

    public SelectionManager(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        adapter.registerAdapterDataObserver(new DataObserver());
    }

    /**
     * Returns the internal set itself, so a caller's changes to it alter the selection directly.
     */
    public Set<Integer> get() {
        return selectedPositions;
    }

    public boolean isSelected(int position) {
        return selectedPositions.contains(position);
    }

    /**
     * Adding a position that is already selected, or removing one that is not, leaves the set
     * unchanged.
     */
    public void setSelected(int position, boolean selected) {
        if (selected)
            selectedPositions.add(position);
        else
            selectedPositions.remove(position);
    }

    public void toggleSelected(int position) {
        setSelected(position, !isSelected(position));
    }

    public boolean isSelected(RecyclerView.ViewHolder viewHolder) {
        return isSelected(viewHolder.getAdapterPosition());
    }

    /**
     * Unlike the int overload, this also refreshes the holder's view, so the change shows at once.
     */
    public void setSelected(RecyclerView.ViewHolder viewHolder, boolean selected) {
        setSelected(viewHolder.getAdapterPosition(), selected);
        update(viewHolder);
    }

    public void toggleSelected(RecyclerView.ViewHolder viewHolder) {
        setSelected(viewHolder, !isSelected(viewHolder));
    }

    public void update(RecyclerView.ViewHolder viewHolder) {
        update(viewHolder.getAdapterPosition(), viewHolder.itemView);
    }

    public void update(int position, View view) {
        // The activated state carries the selection, so a state-list background keyed on it can
        // style selected items.
        view.setActivated(isSelected(position));
    }

    /**
     * Only the three range callbacks are overridden; other notifications, such as
     * notifyDataSetChanged, leave the set untouched.
     */
    private class DataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Builds a new set instead of editing in place, because changing a HashSet while
            // iterating it throws ConcurrentModificationException.
            final Set<Integer> updatedSelectedPositions = new HashSet<>();
            for (int selectedPosition : selectedPositions) {
                // Example: with selection {1, 4} and 2 items inserted at 3, position 1 stays and 4
                // becomes 6.
                if (selectedPosition >= positionStart) selectedPosition += itemCount;
                updatedSelectedPositions.add(selectedPosition);
            }
            selectedPositions.clear();
            selectedPositions.addAll(updatedSelectedPositions);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            final Set<Integer> updatedSelectedPositions = new HashSet<>();
            for (int selectedPosition : selectedPositions) {
                // Positions inside the removed range are dropped. Example: with selection {1, 3,
                // 6} and 2 items removed at 2, position 3 is dropped, 1 stays and 6 becomes 4.
                if (selectedPosition >= positionStart && selectedPosition < positionStart + itemCount)
                    continue;
                // With a positive itemCount, a position equal to positionStart was already dropped
                // above, so > covers every position after the range.
                if (selectedPosition > positionStart) selectedPosition -= itemCount;
                updatedSelectedPositions.add(selectedPosition);
            }
            selectedPositions.clear();
            selectedPositions.addAll(updatedSelectedPositions);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // A move onto the same position changes nothing.
            if (fromPosition == toPosition) return;
            final int delta = toPosition - fromPosition;
            final Set<Integer> updatedSelectedPositions = new HashSet<>();
            for (int selectedPosition : selectedPositions) {
                // Moved items shift by delta. Example with itemCount 1 from 1 to 3: position 1
                // becomes 3, while 2 and 3 take the next branch and become 1 and 2.
                if (selectedPosition >= fromPosition && selectedPosition < fromPosition + itemCount) {
                    selectedPosition += delta;
                } else if (delta > 0 && selectedPosition > fromPosition && selectedPosition < toPosition + itemCount) {
                    selectedPosition -= itemCount;
                } else if (delta < 0 && selectedPosition >= toPosition && selectedPosition < fromPosition) {
                    selectedPosition += itemCount;
                }
                updatedSelectedPositions.add(selectedPosition);
            }
            selectedPositions.clear();
            selectedPositions.addAll(updatedSelectedPositions);
        }

    }

}
