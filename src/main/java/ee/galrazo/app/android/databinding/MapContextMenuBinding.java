/*
 * Binds the map context menu layout, whose root is a LinearLayout, to typed fields for a
 * coordinate text view and a RecyclerView. Either inflate overload produces a detached view,
 * optionally adds it to a container, and then calls bind on it. bind treats the root as the
 * container, finds the two child views and throws a NullPointerException naming the first id that
 * is missing.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

/**
 * A view binding class for the elements in layout "map_context_menu.xml".
 */
public final class MapContextMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; both fields are filled from the one cast of the root in bind.
     */
    @NonNull
    public final LinearLayout mapContextMenuContainer;

    @NonNull
    public final TextView mapContextMenuLatLng;

    @NonNull
    public final RecyclerView mapContextMenuRecycler;

    private MapContextMenuBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final LinearLayout mapContextMenuContainer,
        @NonNull final TextView mapContextMenuLatLng,
        @NonNull final RecyclerView mapContextMenuRecycler
    ) {
        this.rootView = rootView;
        this.mapContextMenuContainer = mapContextMenuContainer;
        this.mapContextMenuLatLng = mapContextMenuLatLng;
        this.mapContextMenuRecycler = mapContextMenuRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapContextMenuBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no container, the inflated root gets no layout parameters from a parent and is
        // never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapContextMenuBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup container,
        final boolean attachToParent
    ) {
        // Passing false keeps the root detached while container can still supply layout
        // parameters. Attaching is done explicitly below, so inflate returns the layout's own root
        // rather than the container.
        final View root = inflater.inflate(R.layout.map_context_menu, container, false);

        if (attachToParent) {
            container.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static MapContextMenuBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The root must be a LinearLayout; any other view type makes this cast throw
            // ClassCastException before any child lookup runs.
            LinearLayout mapContextMenuContainer = (LinearLayout) rootView;

            id = R.id.mapContextMenuLatLng;
            TextView mapContextMenuLatLng = ViewBindings.findChildViewById(rootView, id);
            if (mapContextMenuLatLng != null) {
                id = R.id.mapContextMenuRecycler;
                RecyclerView mapContextMenuRecycler = ViewBindings.findChildViewById(rootView, id);
                if (mapContextMenuRecycler != null) {
                    return new MapContextMenuBinding((LinearLayout) rootView,
                        mapContextMenuContainer, mapContextMenuLatLng, mapContextMenuRecycler);
                }
            }
            // Reached only when the text view or the RecyclerView was not found; id holds
            // whichever of the two was searched last.
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
