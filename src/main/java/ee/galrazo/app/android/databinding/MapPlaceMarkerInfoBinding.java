/*
 * Binds the place marker info layout, whose root is a LinearLayout, to typed fields for an inner
 * container, a distance text, a notes text and a type image. inflate produces the view detached,
 * adds it to the container only when requested, and passes the inflated root to bind. bind reuses
 * the root as the mapPlaceMarkerInfo field and then finds the four children in order. If one is
 * missing, it throws a NullPointerException that names the first missing id.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

/**
 * A view binding class for the elements in layout "map_place_marker_info.xml".
 */
public final class MapPlaceMarkerInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView, taken from the cast in bind. It is distinct from
     * mapPlaceMarkerInfoContainer, which is a child found by id.
     */
    @NonNull
    public final LinearLayout mapPlaceMarkerInfo;

    /**
     * A LinearLayout looked up by id like the other children. It is the first one checked, so its
     * absence is reported before any other.
     */
    @NonNull
    public final LinearLayout mapPlaceMarkerInfoContainer;

    @NonNull
    public final TextView mapPlaceMarkerInfoDistance;

    @NonNull
    public final TextView mapPlaceMarkerInfoNotes;

    @NonNull
    public final ImageView mapPlaceMarkerInfoType;

    private MapPlaceMarkerInfoBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final LinearLayout mapPlaceMarkerInfo,
        @NonNull final LinearLayout mapPlaceMarkerInfoContainer,
        @NonNull final TextView mapPlaceMarkerInfoDistance,
        @NonNull final TextView mapPlaceMarkerInfoNotes,
        @NonNull final ImageView mapPlaceMarkerInfoType
    ) {
        this.rootView = rootView;
        this.mapPlaceMarkerInfo = mapPlaceMarkerInfo;
        this.mapPlaceMarkerInfoContainer = mapPlaceMarkerInfoContainer;
        this.mapPlaceMarkerInfoDistance = mapPlaceMarkerInfoDistance;
        this.mapPlaceMarkerInfoNotes = mapPlaceMarkerInfoNotes;
        this.mapPlaceMarkerInfoType = mapPlaceMarkerInfoType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapPlaceMarkerInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no container, the root gets no parent layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapPlaceMarkerInfoBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup container,
        final boolean attachToParent
    ) {
        // With false, the inflater returns this layout's root and container only supplies layout
        // parameters; the root is attached separately below.
        final View root = inflater.inflate(R.layout.map_place_marker_info, container, false);

        if (attachToParent) {
            container.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static MapPlaceMarkerInfoBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Requires a LinearLayout root; any other type throws ClassCastException before the
            // lookups run.
            LinearLayout mapPlaceMarkerInfo = (LinearLayout) rootView;

            id = R.id.mapPlaceMarkerInfoContainer;
            LinearLayout mapPlaceMarkerInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapPlaceMarkerInfoContainer != null) {
                id = R.id.mapPlaceMarkerInfoDistance;
                TextView mapPlaceMarkerInfoDistance = ViewBindings.findChildViewById(rootView, id);
                if (mapPlaceMarkerInfoDistance != null) {
                    id = R.id.mapPlaceMarkerInfoNotes;
                    TextView mapPlaceMarkerInfoNotes = ViewBindings.findChildViewById(rootView, id);
                    if (mapPlaceMarkerInfoNotes != null) {
                        id = R.id.mapPlaceMarkerInfoType;
                        ImageView mapPlaceMarkerInfoType = ViewBindings.findChildViewById(rootView, id);
                        if (mapPlaceMarkerInfoType != null) {
                            // Reached only when all four lookups succeeded. The root appears twice
                            // in the call, as rootView and as mapPlaceMarkerInfo.
                            return new MapPlaceMarkerInfoBinding((LinearLayout) rootView,
                                mapPlaceMarkerInfo, mapPlaceMarkerInfoContainer,
                                mapPlaceMarkerInfoDistance, mapPlaceMarkerInfoNotes,
                                mapPlaceMarkerInfoType);
                        }
                    }
                }
            }
            break missingId;
        }
        // For example, with the container and distance found but notes missing, id was last set to
        // mapPlaceMarkerInfoNotes, so that resource name is the one in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
