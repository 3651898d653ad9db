/*
 * Draws a GeoJSON line from its point list. The points are converted to LatLng and colored using
 * opacity from Properties. They are then added either as dashed pieces through the shared helper
 * or as one polyline at zIndex 76 that uses the weight as its width, and the result is wrapped in
 * a MapGeometryHolder.
 */
package ee.galrazo.app.android.utils.legacy;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import ee.galrazo.app.android.application.map.MapGeometryHolder;

import java.util.Arrays;
import java.util.List;

public class GeoJsonLineString extends GeoJsonAbstract {

    private Geometry geometry;

    public Geometry getGeometry() {
        return geometry;
    }

    public void setGeometry(Geometry geometry) {
        this.geometry = geometry;
    }

    public Double[][] getCoordinatesForCalc() {
        return geometry.getCoordinates();
    }

    /**
     * Properties must be set before drawing. Weight must also be non-null, because it is unboxed
     * into the float width.
     */
    @Override
    public MapGeometryHolder draw(GoogleMap map) {
        LatLng[] latlngArr = getCoordLatLngArray();
        Properties props = getProperties();

        int color = props.getColorWithOpacityApplied();

        if (props.hasBorder()) {
            int strokeWidth = props.getBorderThickness();
        }

        if (props.hasDashedBorder()) {
            List<Polyline> polylines = createDashedPolyLine(map, latlngArr, color,
                    props.getWeight(), props.getDashArray());

            return MapGeometryHolder.create(polylines);
        }
        List<LatLng> coords = Arrays.asList(latlngArr);

        PolylineOptions polylineOptions = new PolylineOptions();
        // zIndex 76 draws the line above polygons, which use 75.
        polylineOptions.zIndex(76);
        polylineOptions.addAll(coords);
        polylineOptions.color(color);
        polylineOptions.width(props.getWeight());
        
        Polyline polyline = map.addPolyline(polylineOptions);

        return MapGeometryHolder.create(polyline);
    }

    public class Geometry extends GeoJsonAbstract.Geometry {
        /**
         * Points as [longitude, latitude] pairs, in the order they are joined into the line.
         */
        private Double[][] coordinates;

        public Double[][] getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(Double coordinates[][]) {
            this.coordinates = coordinates;
        }

    }

}
