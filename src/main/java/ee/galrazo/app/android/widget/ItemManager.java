/*
 * Keeps a list of items in step with a RecyclerView adapter. Every method that changes the list
 * calls the matching adapter notification at the positions it changed, so the adapter can read
 * from get(int) and size(). Lookups by item use indexOf, so only the first equal item is ever
 * found, updated or removed.
 */
package ee.galrazo.app.android.widget;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds an adapter's items and tells the adapter about every change. Items are matched with
 * equals, so update and remove find an item by whatever its class compares.
 */
public class ItemManager<T> {

  private final List<T> items = new ArrayList<>();
  private final RecyclerView.Adapter<?> adapter;

  public ItemManager(RecyclerView.Adapter<?> adapter) {
    this.adapter = adapter;
  }

  /**
   * Returns the live list, not a copy. Sorting it in place reorders the items.
   */
  public List<T> get() {
    return items;
  }

  public T get(int position) {
    return items.get(position);
  }

  public int size() {
    return items.size();
  }

  /**
   * -1 when the item is not in the list.
   */
  public int getPosition(T item) {
    return items.indexOf(item);
  }

  /**
   * Replaces all items with a copy of the given list.
   */
  public void set(List<T> newItems) {
    items.clear();
    items.addAll(newItems);
    adapter.notifyDataSetChanged();
  }

  public void prepend(List<T> newItems) {
    if (newItems.isEmpty()) return;
    items.addAll(0, newItems);
    // For example, [c] with [a, b] prepended becomes [a, b, c] and reports two items inserted at
    // 0; an empty list returns before any notification.
    adapter.notifyItemRangeInserted(0, newItems.size());
  }

  public void append(T item) {
    items.add(item);
    // With three items before the add, the new one sits at position 3.
    adapter.notifyItemInserted(items.size() - 1);
  }

  /**
   * Puts each given item in the place of the equal one in the list. Items not in the list are
   * skipped.
   */
  public void update(List<T> updatedItems) {
    for (T item : updatedItems) {
      int position = items.indexOf(item);
      if (position < 0) continue;
      items.set(position, item);
      adapter.notifyItemChanged(position);
    }
  }

  /**
   * Redraws the item at this position.
   */
  public void update(int position) {
    adapter.notifyItemChanged(position);
  }

  public void remove(List<T> removedItems) {
    for (T item : removedItems) {
      // Each removal is reported at the position the item had when it went, so the positions stay
      // right while later items shift up.
      remove(item);
    }
  }

  public void remove(T item) {
    int position = items.indexOf(item);
    if (position < 0) return;
    remove(position);
  }

  public void remove(int position) {
    items.remove(position);
    adapter.notifyItemRemoved(position);
  }
}
