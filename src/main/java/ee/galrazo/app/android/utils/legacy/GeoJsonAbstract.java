/*
 * Models a GeoJSON feature that can be drawn on a Google map. Subclasses supply a geometry and a
 * point array in GeoJSON [longitude, latitude] order, and the shared code turns that array into
 * LatLng values for fitting the camera and for drawing. Style comes from a Properties object,
 * whose color and opacity combine into one ARGB int that the subclass draw methods use. The static
 * dashed-line helpers cut each segment between consecutive points into alternating undrawn and
 * drawn pieces. The pieces are sized by the dash array and the current camera zoom, and each drawn
 * piece becomes its own polyline.
 */
package ee.galrazo.app.android.utils.legacy;

import android.graphics.Color;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import ee.galrazo.app.android.application.map.MapGeometryHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class GeoJsonAbstract {

    private static final String tag = GeoJsonAbstract.class.getSimpleName();

    public static final String TAG_GEOJSON = "geoJson";
    public static final String TAG_GEOMETRY = "geometry";
    public static final String TAG_GEOMETRY_TYPE = "type";

    public static final String GEOMETRY_TYPE_POINT = "Point";
    public static final String GEOMETRY_TYPE_LINESTRING = "LineString";
    public static final String GEOMETRY_TYPE_POLYGON = "Polygon";


    private Properties properties;

    private String type;

    public abstract Geometry getGeometry();

    /**
     * Returns points as [longitude, latitude] pairs. Both getCoordLatLngArray and getCameraUpdate
     * read its length, so an implementation must return a non-null array.
     */
    public abstract Double[][] getCoordinatesForCalc();

    /**
     * Fits the camera to the smallest bounds that contain every point returned by
     * getCoordLatLngArray.
     */
    public CameraUpdate getCameraUpdate() {
        LatLng[] coordinates = getCoordLatLngArray();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < coordinates.length; i++) {
            builder.include(coordinates[i]);
        }
        LatLngBounds bounds = builder.build();

        int padding = 20; // offset from edges of the map in pixels

        return CameraUpdateFactory.newLatLngBounds(bounds, padding);
    }

    /**
     * Swaps each [longitude, latitude] pair into LatLng(latitude, longitude), so [24.7, 59.4]
     * becomes LatLng(59.4, 24.7). Each inner array needs at least two entries, and any further
     * entries are ignored.
     */
    public LatLng[] getCoordLatLngArray() {
        Double[][] coordinates = getCoordinatesForCalc();
        LatLng[] latlngArr = new LatLng[coordinates.length];

        for (int i = 0; i < coordinates.length; i++) {
            latlngArr[i] = new LatLng(coordinates[i][1], coordinates[i][0]);
        }
        return latlngArr;
    }

    public abstract MapGeometryHolder draw(GoogleMap map);


    Properties getProperties() {
        return properties;
    }

    void setProperties(Properties properties) {
        this.properties = properties;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Holds style values read from the feature. Every field is boxed and starts as null, and
     * hasBorder is the only reader here that checks for null.
     */
    public static class Properties {

        private String color;

        private Double opacity;

        private Boolean stroke;

        private String dashArray;

        private Integer weight;


        boolean hasBorder() {
            if (getStroke() == null) {
                return false;
            }
            return getStroke();
        }

        /**
         * Unboxes weight, so calling it when no weight is set throws NullPointerException.
         */
        int getBorderThickness() {
            return getWeight();
        }

        boolean hasDashedBorder() {
            return false;
        }

        /**
         * Parses the color and scales only its alpha channel by opacity, truncating toward zero.
         * For example, "#ff0000" with opacity 0.5 gives alpha (int) 127.5 = 127 and returns
         * argb(127, 255, 0, 0). Opacity must be set, because it is unboxed.
         */
        int getColorWithOpacityApplied() {
            double opacity = getOpacity();

            int color;
            // Any parse failure falls back to opaque black before opacity is applied.
            try {
                color = Color.parseColor(getColor());
            } catch (Exception e) {
                // did not match any parsable strings
                color = Color.BLACK;
            }

            int a = Color.alpha(color);
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);

            a = (int) ((double) a * opacity);

            return Color.argb(a, r, g, b);
        }

        Double getOpacity() {
            return opacity;
        }

        void setOpacity(Double opacity) {
            this.opacity = opacity;
        }

        Boolean getStroke() {
            return stroke;
        }

        void setStroke(Boolean stroke) {
            this.stroke = stroke;
        }

        String getDashArray() {
            return dashArray;
        }

        void setDashArray(String dashArray) {
            this.dashArray = dashArray;
        }

        Integer getWeight() {
            return weight;
        }

        void setWeight(Integer weight) {
            this.weight = weight;
        }

        /**
         * Expands only the short forms "#000" and "#fff" to six digits for Color.parseColor. Every
         * other value, including other three-digit forms, is returned unchanged.
         */
        String getColor() {
            if ("#000".equals(color)) return "#000000";
            if ("#fff".equals(color)) return "#ffffff";
            return color;
        }

        void setColor(String color) {
            this.color = color;
        }

    }

    /**
     * Inner (non-static) base for the subclass geometries, so each instance belongs to an
     * enclosing feature object. It holds only the geometry type string.
     */
    public abstract class Geometry {
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

    }

    /**
     * Dashes each segment between consecutive points on its own, so the dash pattern restarts at
     * every vertex. n points give n - 1 segments, and fewer than two points return an empty list.
     */
    public static List<Polyline> createDashedPolyLine(GoogleMap map, LatLng[] coords, int color, float width, String dashArray) {
        List<Polyline> polylines = new ArrayList<>();
        LatLng prev = null;

        for (LatLng next : coords) {

            if (prev != null) {
                polylines.addAll(createDashedLine(map, prev, next, color, width, dashArray));
            }

            prev = next;
        }

        return polylines;
    }

    /**
     * Walks one segment in plain degree space, treating latitude and longitude as equal planar
     * units.
     */
    public static List<Polyline> createDashedLine(GoogleMap map, LatLng start, LatLng end, int color, float width, String dashArray) {
        List<Polyline> polylines = new ArrayList<>();

        if (dashArray == null) {
            throw new RuntimeException("Invalid data. Dashed line should have dashArray.");
        }

        // Only the first two comma-separated values are read, and each must be a bare integer.
        // "5,10" works, "5, 10" throws NumberFormatException, and a single value throws
        // IndexOutOfBoundsException.
        List<String> arrayOfDashes = Arrays.asList(dashArray.split(","));

        int dashIndex = 0;

        int dashStartSize = Integer.valueOf(arrayOfDashes.get(dashIndex));
        int dashSepSize = Integer.valueOf(arrayOfDashes.get(dashIndex + 1));

        double distance = Math.sqrt(Math.pow(start.latitude - end.latitude, 2) + Math.pow(start.longitude - end.longitude, 2));
        double dashStart = dashStartSize * 0.03;
        double dashSep = dashSepSize * 0.03;
        double currentStartLat = start.latitude;
        double currentStartLng = start.longitude;
        double endLat = end.latitude;
        double endLng = end.longitude;
        boolean isLine = false;
        double totalDistance = 0;

        // Orders the endpoints so latitude increases along the walk. This lets the loop step
        // latitude upward and stop once it reaches endLat.
        if (currentStartLat > endLat) {
            double temp = currentStartLat;
            currentStartLat = endLat;
            endLat = temp;
            temp = currentStartLng;
            currentStartLng = endLng;
            endLng = temp;
        }

        double lineEquStecnt = (endLng - currentStartLng) / (endLat - currentStartLat);
        
        float cameraZoom = map.getCameraPosition().zoom;
        // Shrinks the pieces as zoom grows, using 100 / zoom^4. At zoom 10 the factor is 100 /
        // 10000 = 0.01, so a dash value of 5 becomes 5 * 0.03 * 0.01 = 0.0015 degrees.
        double scaleFactor = (1F / (cameraZoom * cameraZoom * cameraZoom * cameraZoom));
        scaleFactor *= 100; // SCALING HEURISTICS
        
        LatLng startLatLng = new LatLng(currentStartLat, currentStartLng);

        while (true) {
            // The first piece uses the first dash value and is not drawn, and the pieces alternate
            // after that. So the first value sizes the gaps and the second sizes the drawn dashes.
            double move = isLine ? dashSep * scaleFactor : dashStart * scaleFactor;

            totalDistance += move;

            // Shortens the last piece so the walk ends exactly at the far end of the segment.
            if (totalDistance > distance) {
                move -= (totalDistance - distance);
            }

            double lineLength = move;
            // Converts a length along the line into a latitude step. With slope m, a step of d
            // along the line moves latitude by d / sqrt(1 + m^2) and longitude by m times that
            // amount.
            lineLength = Math.sqrt((lineLength * lineLength) / (1 + lineEquStecnt * lineEquStecnt));
            currentStartLat += lineLength;
            currentStartLng += lineLength * lineEquStecnt;
            LatLng currentEndLatLng = new LatLng(currentStartLat, currentStartLng);

            if (isLine) {
                // zIndex 76 matches the solid polylines of GeoJsonLineString and sits above
                // polygons drawn at 75.
                polylines.add(
                        map.addPolyline(
                                new PolylineOptions().add(startLatLng).add(currentEndLatLng).color(color).width(width).zIndex(76F)
                        )
                );
            }
            startLatLng = currentEndLatLng;

            // Stops once latitude reaches or passes endLat; until then it flips between gap and
            // dash.
            if (currentStartLat < endLat) {
                isLine = !isLine;
            } else {
                break;
            }
        }

        return polylines;
    }

}
