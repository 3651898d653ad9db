/*
 * Immutable change set that groups items of one type into created, updated and deleted lists. The
 * factory methods fill one list and leave the other two empty, and createEmpty leaves all three
 * empty.
 */
package ee.galrazo.app.android.model;

import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class Transaction<T> {
    public abstract List<T> created();

    public abstract List<T> updated();

    public abstract List<T> deleted();

    public static <T> Transaction<T> createCreated(T object) {
        // Wraps the item in an immutable single-element list, so callers cannot add to the
        // resulting list.
        return createCreated(Collections.singletonList(object));
    }

    public static <T> Transaction<T> createCreated(List<T> list) {
        return create(list, Collections.emptyList(), Collections.emptyList());
    }

    public static <T> Transaction<T> createUpdated(T object) {
        return createUpdated(Collections.singletonList(object));
    }

    public static <T> Transaction<T> createUpdated(List<T> list) {
        return create(Collections.emptyList(), list, Collections.emptyList());
    }

    public static <T> Transaction<T> createDeleted(T object) {
        return createDeleted(Collections.singletonList(object));
    }

    public static <T> Transaction<T> createDeleted(List<T> list) {
        return create(Collections.emptyList(), Collections.emptyList(), list);
    }

    public static <T> Transaction<T> createEmpty() {
        return create(Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
    }

    /**
     * AutoValue rejects null for each list, so callers must pass empty lists, never null.
     */
    public static <T> Transaction<T> create(List<T> added, List<T> updated, List<T> deleted) {
        return new AutoValue_Transaction<>(added, updated, deleted);
    }


}
