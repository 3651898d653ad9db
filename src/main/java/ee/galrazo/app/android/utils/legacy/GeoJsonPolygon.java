/*
 * Draws a GeoJSON polygon from the first ring of its coordinates. That ring's points become one
 * filled polygon whose fill and outline both use the opacity-adjusted color. It is placed at
 * zIndex 75 so that lines at 76 draw above it. Dashed border pieces, when requested, are added as
 * separate polylines and returned together with the polygon.
 */
package ee.galrazo.app.android.utils.legacy;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;

import ee.galrazo.app.android.application.map.MapGeometryHolder;

import java.util.List;

public class GeoJsonPolygon extends GeoJsonAbstract {

    private Geometry geometry;

    @Override
    public MapGeometryHolder draw(GoogleMap map) {
        LatLng[] latlngArr = getCoordLatLngArray();
        Properties props = getProperties();

        int color = props.getColorWithOpacityApplied();

        if (props.hasBorder()) {
            int strokeWidth = props.getBorderThickness();
        }

        // Stays null when no dashed border is drawn, and in that case is passed to
        // MapGeometryHolder as null.
        List<Polyline> polylines = null;
        if (props.hasDashedBorder()) {

            polylines = createDashedPolyLine(map, latlngArr, color,
                    props.getWeight(), props.getDashArray());

        }

        PolygonOptions polygonOptions = new PolygonOptions();

        polygonOptions.add(latlngArr);
        polygonOptions.zIndex(75);
        polygonOptions.fillColor(color);
        polygonOptions.strokeColor(color);
        // Properties must be set before drawing, and weight must be non-null, because it is
        // unboxed into the stroke width.
        polygonOptions.strokeWidth(props.getWeight());

        Polygon polygon = map.addPolygon(polygonOptions);

        return MapGeometryHolder.create(polygon, polylines);
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public class Geometry extends GeoJsonAbstract.Geometry {

        /**
         * Indexed as [ring][point][longitude or latitude].
         */
        private Double[][][] coordinates;

        public Double[][][] getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(Double[][][] coordinates) {
            this.coordinates = coordinates;
        }

    }


    /**
     * Uses ring 0 only, so later rings are neither drawn nor included in the camera bounds. The
     * geometry and at least one ring must be present.
     */
    @Override
    public Double[][] getCoordinatesForCalc() {
        return getGeometry().getCoordinates()[0];
    }
}
