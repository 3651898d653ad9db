/*
 * Binds the map layers layout, a LinearLayout root, to typed fields: three TextViews, four marker
 * CheckBoxes, a RadioGroup and ten RadioButtons whose names start with mapLayersTiles. inflate
 * creates the view detached, optionally adds it to a container and hands the inflated root to
 * bind. bind uses the root itself as the container field, then resolves the other eighteen views
 * one by one and returns a binding only when every one is present. The first lookup that comes
 * back null ends the search and is reported by resource name in a NullPointerException, so later
 * missing views stay unreported until that one is present.
 */
package ee.galrazo.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ee.galrazo.app.android.R;

/**
 * A view binding class for the elements in layout "map_layers.xml".
 */
public final class MapLayersBinding implements ViewBinding {
    /**
     * The root of the inflated layout; it is also stored in mapLayersContainer, so both fields
     * refer to one view.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled by casting the root in bind rather than by a child lookup, so it is always the same
     * view that getRoot returns.
     */
    @NonNull
    public final LinearLayout mapLayersContainer;

    /**
     * The first view bind searches for. If it is missing, the error names this id even when other
     * views are missing too.
     */
    @NonNull
    public final TextView mapLayersLicenseText;

    /**
     * Each of the four marker CheckBoxes is a separate field with no grouping in this class, so
     * callers read or set each one on its own.
     */
    @NonNull
    public final CheckBox mapLayersMarkersAreas;

    @NonNull
    public final CheckBox mapLayersMarkersBusinesses;

    /**
     * A TextView that is required like every other field, so a layout without it cannot be bound
     * even though it is only a label.
     */
    @NonNull
    public final TextView mapLayersMarkersLabel;

    @NonNull
    public final CheckBox mapLayersMarkersPaths;

    @NonNull
    public final CheckBox mapLayersMarkersPlaces;

    /**
     * A RadioGroup stored next to the RadioButtons. This class keeps no link between the group and
     * the buttons, so their relation comes only from the layout.
     */
    @NonNull
    public final RadioGroup mapLayersTiles;

    /**
     * Each RadioButton is looked up independently by its own id. The field order here and the
     * lookup order in bind both follow the alphabetical order of the field names.
     */
    @NonNull
    public final RadioButton mapLayersTilesEstoniaLandBoard;

    @NonNull
    public final RadioButton mapLayersTilesEstoniaLandBoardHuntingAreas;

    @NonNull
    public final RadioButton mapLayersTilesEstoniaLandBoardOrto;

    @NonNull
    public final RadioButton mapLayersTilesEstoniaLandBoardOrtoBlank;

    @NonNull
    public final RadioButton mapLayersTilesHybrid;

    /**
     * One of the three TextViews; its lookup sits between the hybrid and Latvia buttons because
     * bind follows alphabetical name order.
     */
    @NonNull
    public final TextView mapLayersTilesLabel;

    @NonNull
    public final RadioButton mapLayersTilesLatviaLandBoard;

    @NonNull
    public final RadioButton mapLayersTilesLatviaLandBoardOrto;

    @NonNull
    public final RadioButton mapLayersTilesNormal;

    @NonNull
    public final RadioButton mapLayersTilesSatellite;

    @NonNull
    public final RadioButton mapLayersTilesTerrain;

    /**
     * Parameters are positional and many share a type. Swapping two RadioButton or CheckBox
     * arguments still compiles but stores the wrong view in each field, so the call in bind must
     * keep this exact order.
     */
    private MapLayersBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final LinearLayout mapLayersContainer,
        @NonNull final TextView mapLayersLicenseText,
        @NonNull final CheckBox mapLayersMarkersAreas,
        @NonNull final CheckBox mapLayersMarkersBusinesses,
        @NonNull final TextView mapLayersMarkersLabel,
        @NonNull final CheckBox mapLayersMarkersPaths,
        @NonNull final CheckBox mapLayersMarkersPlaces,
        @NonNull final RadioGroup mapLayersTiles,
        @NonNull final RadioButton mapLayersTilesEstoniaLandBoard,
        @NonNull final RadioButton mapLayersTilesEstoniaLandBoardHuntingAreas,
        @NonNull final RadioButton mapLayersTilesEstoniaLandBoardOrto,
        @NonNull final RadioButton mapLayersTilesEstoniaLandBoardOrtoBlank,
        @NonNull final RadioButton mapLayersTilesHybrid,
        @NonNull final TextView mapLayersTilesLabel,
        @NonNull final RadioButton mapLayersTilesLatviaLandBoard,
        @NonNull final RadioButton mapLayersTilesLatviaLandBoardOrto,
        @NonNull final RadioButton mapLayersTilesNormal,
        @NonNull final RadioButton mapLayersTilesSatellite,
        @NonNull final RadioButton mapLayersTilesTerrain
    ) {
        this.rootView = rootView;
        this.mapLayersContainer = mapLayersContainer;
        this.mapLayersLicenseText = mapLayersLicenseText;
        this.mapLayersMarkersAreas = mapLayersMarkersAreas;
        this.mapLayersMarkersBusinesses = mapLayersMarkersBusinesses;
        this.mapLayersMarkersLabel = mapLayersMarkersLabel;
        this.mapLayersMarkersPaths = mapLayersMarkersPaths;
        this.mapLayersMarkersPlaces = mapLayersMarkersPlaces;
        this.mapLayersTiles = mapLayersTiles;
        this.mapLayersTilesEstoniaLandBoard = mapLayersTilesEstoniaLandBoard;
        this.mapLayersTilesEstoniaLandBoardHuntingAreas = mapLayersTilesEstoniaLandBoardHuntingAreas;
        this.mapLayersTilesEstoniaLandBoardOrto = mapLayersTilesEstoniaLandBoardOrto;
        this.mapLayersTilesEstoniaLandBoardOrtoBlank = mapLayersTilesEstoniaLandBoardOrtoBlank;
        this.mapLayersTilesHybrid = mapLayersTilesHybrid;
        this.mapLayersTilesLabel = mapLayersTilesLabel;
        this.mapLayersTilesLatviaLandBoard = mapLayersTilesLatviaLandBoard;
        this.mapLayersTilesLatviaLandBoardOrto = mapLayersTilesLatviaLandBoardOrto;
        this.mapLayersTilesNormal = mapLayersTilesNormal;
        this.mapLayersTilesSatellite = mapLayersTilesSatellite;
        this.mapLayersTilesTerrain = mapLayersTilesTerrain;
    }

    /**
     * Returns the root typed as LinearLayout, narrowing the View type declared by ViewBinding so
     * callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapLayersBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates without a container, so the root gets no layout parameters from a parent and
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MapLayersBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup container,
        final boolean attachToParent
    ) {
        // Passing false keeps inflate returning the layout root rather than the container, which
        // bind needs because it casts that root to LinearLayout.
        final View root = inflater.inflate(R.layout.map_layers, container, false);

        // Attaching happens only after inflation, so the same root is bound whether or not it was
        // added to container.
        if (attachToParent) {
            container.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static MapLayersBinding bind(@NonNull final View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The root must be a LinearLayout; any other type throws ClassCastException here,
            // before any child lookup runs.
            LinearLayout mapLayersContainer = (LinearLayout) rootView;

            // Each check guards the next, so a later view is searched for only after every earlier
            // one has been found.
            id = R.id.mapLayersLicenseText;
            TextView mapLayersLicenseText = ViewBindings.findChildViewById(rootView, id);
            if (mapLayersLicenseText != null) {
                id = R.id.mapLayersMarkersAreas;
                CheckBox mapLayersMarkersAreas = ViewBindings.findChildViewById(rootView, id);
                if (mapLayersMarkersAreas != null) {
                    id = R.id.mapLayersMarkersBusinesses;
                    CheckBox mapLayersMarkersBusinesses = ViewBindings.findChildViewById(rootView, id);
                    if (mapLayersMarkersBusinesses != null) {
                        id = R.id.mapLayersMarkersLabel;
                        TextView mapLayersMarkersLabel = ViewBindings.findChildViewById(rootView, id);
                        if (mapLayersMarkersLabel != null) {
                            id = R.id.mapLayersMarkersPaths;
                            CheckBox mapLayersMarkersPaths = ViewBindings.findChildViewById(rootView, id);
                            if (mapLayersMarkersPaths != null) {
                                id = R.id.mapLayersMarkersPlaces;
                                CheckBox mapLayersMarkersPlaces = ViewBindings.findChildViewById(rootView, id);
                                if (mapLayersMarkersPlaces != null) {
                                    // The RadioGroup is itself required, so a layout without it
                                    // fails here even if every RadioButton exists.
                                    id = R.id.mapLayersTiles;
                                    RadioGroup mapLayersTiles = ViewBindings.findChildViewById(rootView, id);
                                    if (mapLayersTiles != null) {
                                        id = R.id.mapLayersTilesEstoniaLandBoard;
                                        RadioButton mapLayersTilesEstoniaLandBoard = ViewBindings.findChildViewById(rootView, id);
                                        if (mapLayersTilesEstoniaLandBoard != null) {
                                            id = R.id.mapLayersTilesEstoniaLandBoardHuntingAreas;
                                            RadioButton mapLayersTilesEstoniaLandBoardHuntingAreas = ViewBindings.findChildViewById(rootView, id);
                                            if (mapLayersTilesEstoniaLandBoardHuntingAreas != null) {
                                                id = R.id.mapLayersTilesEstoniaLandBoardOrto;
                                                RadioButton mapLayersTilesEstoniaLandBoardOrto = ViewBindings.findChildViewById(rootView, id);
                                                if (mapLayersTilesEstoniaLandBoardOrto != null) {
                                                    id = R.id.mapLayersTilesEstoniaLandBoardOrtoBlank;
                                                    RadioButton mapLayersTilesEstoniaLandBoardOrtoBlank = ViewBindings.findChildViewById(rootView, id);
                                                    if (mapLayersTilesEstoniaLandBoardOrtoBlank != null) {
                                                        id = R.id.mapLayersTilesHybrid;
                                                        RadioButton mapLayersTilesHybrid = ViewBindings.findChildViewById(rootView, id);
                                                        if (mapLayersTilesHybrid != null) {
                                                            id = R.id.mapLayersTilesLabel;
                                                            TextView mapLayersTilesLabel = ViewBindings.findChildViewById(rootView, id);
                                                            if (mapLayersTilesLabel != null) {
                                                                id = R.id.mapLayersTilesLatviaLandBoard;
                                                                RadioButton mapLayersTilesLatviaLandBoard = ViewBindings.findChildViewById(rootView, id);
                                                                if (mapLayersTilesLatviaLandBoard != null) {
                                                                    id = R.id.mapLayersTilesLatviaLandBoardOrto;
                                                                    RadioButton mapLayersTilesLatviaLandBoardOrto = ViewBindings.findChildViewById(rootView, id);
                                                                    if (mapLayersTilesLatviaLandBoardOrto != null) {
                                                                        id = R.id.mapLayersTilesNormal;
                                                                        RadioButton mapLayersTilesNormal = ViewBindings.findChildViewById(rootView, id);
                                                                        if (mapLayersTilesNormal != null) {
                                                                            id = R.id.mapLayersTilesSatellite;
                                                                            RadioButton mapLayersTilesSatellite = ViewBindings.findChildViewById(rootView, id);
                                                                            if (mapLayersTilesSatellite != null) {
                                                                                id = R.id.mapLayersTilesTerrain;
                                                                                RadioButton mapLayersTilesTerrain = ViewBindings.findChildViewById(rootView, id);
                                                                                if (mapLayersTilesTerrain != null) {
                                                                                    // Reached only after all eighteen lookups succeed.
                                                                                    // The root is passed twice, once as rootView and
                                                                                    // once as mapLayersContainer.
                                                                                    return new MapLayersBinding((LinearLayout) rootView,
                                                                                        mapLayersContainer, mapLayersLicenseText,
                                                                                        mapLayersMarkersAreas, mapLayersMarkersBusinesses,
                                                                                        mapLayersMarkersLabel, mapLayersMarkersPaths,
                                                                                        mapLayersMarkersPlaces, mapLayersTiles,
                                                                                        mapLayersTilesEstoniaLandBoard,
                                                                                        mapLayersTilesEstoniaLandBoardHuntingAreas,
                                                                                        mapLayersTilesEstoniaLandBoardOrto,
                                                                                        mapLayersTilesEstoniaLandBoardOrtoBlank,
                                                                                        mapLayersTilesHybrid, mapLayersTilesLabel,
                                                                                        mapLayersTilesLatviaLandBoard,
                                                                                        mapLayersTilesLatviaLandBoardOrto,
                                                                                        mapLayersTilesNormal, mapLayersTilesSatellite,
                                                                                        mapLayersTilesTerrain);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a check failed, since every success path returns above; id still
            // names the failing lookup.
            break missingId;
        }
        // For example, if mapLayersTilesHybrid is missing, the eleven lookups before it succeed
        // and id is left at that view's id. The message then ends with its resource name in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
