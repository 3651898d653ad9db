/*
 * Binds the hunt location marker info layout to typed fields for a call button image, a snippet
 * text and a title text, with a LinearLayout as the root. inflate builds the view detached, adds
 * it to the container only when asked, and passes the inflated view to bind. bind looks up the
 * three children in a fixed order. It either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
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
 * A view binding class for the elements in layout "map_hunt_location_marker_info.xml".
 */
public final class MapHuntLocationMarkerInfoBinding implements ViewBinding {
    /**
     * Unlike the child views, the root is reached only through getRoot, which returns it already
     * typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView mapHuntLocationMarkerInfoCallButton;

    @NonNull
    public final TextView mapHuntLocationMarkerInfoSnippet;

    @NonNull
    public final TextView mapHuntLocationMarkerInfoTitle;

    private MapHuntLocationMarkerInfoBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final ImageView mapHuntLocationMarkerInfoCallButton,
        @NonNull final TextView mapHuntLocationMarkerInfoSnippet,
        @NonNull final TextView mapHuntLocationMarkerInfoTitle
    ) {
        this.rootView = rootView;
        this.mapHuntLocationMarkerInfoCallButton = mapHuntLocationMarkerInfoCallButton;
        this.mapHuntLocationMarkerInfoSnippet = mapHuntLocationMarkerInfoSnippet;
        this.mapHuntLocationMarkerInfoTitle = mapHuntLocationMarkerInfoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapHuntLocationMarkerInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        // With no container, the root is inflated without parent layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapHuntLocationMarkerInfoBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup container,
        final boolean attachToParent
    ) {
        // Passing false makes inflate return the layout's own root, which bind needs. When
        // attachToParent is true, the root is added to container in the next step instead.
        final View root = inflater.inflate(R.layout.map_hunt_location_marker_info, container, false);

        if (attachToParent) {
            container.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static MapHuntLocationMarkerInfoBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in the order call button, snippet, title, and each check guards the
            // next. A missing title is reported only if the first two were found.
            id = R.id.mapHuntLocationMarkerInfoCallButton;
            ImageView mapHuntLocationMarkerInfoCallButton = ViewBindings.findChildViewById(rootView, id);
            if (mapHuntLocationMarkerInfoCallButton != null) {
                id = R.id.mapHuntLocationMarkerInfoSnippet;
                TextView mapHuntLocationMarkerInfoSnippet = ViewBindings.findChildViewById(rootView, id);
                if (mapHuntLocationMarkerInfoSnippet != null) {
                    id = R.id.mapHuntLocationMarkerInfoTitle;
                    TextView mapHuntLocationMarkerInfoTitle = ViewBindings.findChildViewById(rootView, id);
                    if (mapHuntLocationMarkerInfoTitle != null) {
                        // This cast requires a LinearLayout root; another root type throws
                        // ClassCastException, but only after all three children have been found.
                        return new MapHuntLocationMarkerInfoBinding((LinearLayout) rootView,
                            mapHuntLocationMarkerInfoCallButton, mapHuntLocationMarkerInfoSnippet,
                            mapHuntLocationMarkerInfoTitle);
                    }
                }
            }
            break missingId;
        }
        // Converts the failed int id into its resource name so the message identifies the view,
        // for example the snippet's name when the call button was found but the snippet was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
