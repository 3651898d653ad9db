/*
 * Holds the map shapes drawn for one item, either a list of polylines or a polygon with its border
 * polylines. It applies visibility, removal and bounds calculation to all of them together. Each
 * create factory fills only the fields of its kind and leaves the others null, so every method
 * null-checks each field before use.
 */
package ee.galrazo.app.android.application.map;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.auto.value.AutoValue;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class MapGeometryHolder {

    @Nullable
    protected abstract List<Polyline> polylines();
    @Nullable
    protected abstract Polygon polygon();
    @Nullable
    protected abstract List<Polyline> polygonBorders();

    void setVisibility(boolean visibility) {
        List<Polyline> polylines = polylines();
        Polygon polygon = polygon();
        List<Polyline> borders = polygonBorders();

        if (polylines != null) {
            for (Polyline polyline: polylines) {
                polyline.setVisible(visibility);
            }
        }

        if (polygon != null) {
            polygon.setVisible(visibility);
        }

        if (borders != null) {
            for (Polyline polyline : borders) {
                polyline.setVisible(visibility);
            }

        }
    }

    /**
     * Calls remove on every shape held; the holder keeps its references to them afterwards.
     */
    void removeAll() {
        List<Polyline> polylines = polylines();
        Polygon polygon = polygon();
        List<Polyline> borders = polygonBorders();

        if (polylines != null) {
            for (Polyline polyline : polylines) {
                polyline.remove();
            }
        }

        if (polygon != null) {
            polygon.remove();
        }

        if (borders != null) {
            for (Polyline polyline : borders) {
                polyline.remove();
            }
        }
    }

    /**
     * Builds the smallest box containing every point of every held shape. For example, one
     * polyline through (0,0) and (1,2) yields southwest (0,0) and northeast (1,2).
     * LatLngBounds.Builder.build throws when no point was included, so a holder whose shapes have
     * no points cannot produce bounds.
     */
    LatLngBounds getBounds() {
        LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();

        List<Polyline> polylines = polylines();

        if (polylines != null) {
            for (Polyline polyline : polylines) {
                for (LatLng latLng : polyline.getPoints()) {
                    boundsBuilder.include(latLng);
                }
            }
        }

        Polygon poly = polygon();

        if (poly != null) {
            for (LatLng latLng : poly.getPoints()) {
                boundsBuilder.include(latLng);
            }
        }

        List<Polyline> polygonBorders = polygonBorders();

        if (polygonBorders != null) {
            for (Polyline polyline : polygonBorders) {
                for (LatLng latLng : polyline.getPoints()) {
                    boundsBuilder.include(latLng);
                }
            }
        }

        return boundsBuilder.build();
    }

    /**
     * Wraps the polyline in an immutable single-element list.
     */
    public static MapGeometryHolder create(Polyline polyline) {
        return create(Collections.singletonList(polyline));
    }

    public static MapGeometryHolder create(List<Polyline> polylines) {
        return new AutoValue_MapGeometryHolder(polylines, null, null);
    }

    /**
     * Both arguments end up in nullable fields, and setVisibility, removeAll and getBounds skip
     * whichever is null.
     */
    public static MapGeometryHolder create(Polygon polygon, List<Polyline> borders) {
        return new AutoValue_MapGeometryHolder(null, polygon, borders);
    }
}
