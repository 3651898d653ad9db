/*
 * Base for map tile providers that fetch tiles from WMS services. getBoundingBox turns a tile's x,
 * y and zoom into Web Mercator metres, and getBoundingBoxLatLonTest converts that same box into
 * degrees, for subclasses to place into their GetMap URLs.
 */
package ee.galrazo.app.android.utils.legacy;

import com.google.android.gms.maps.model.UrlTileProvider;

/**
 * Tile provider for WMS services. Map tiles are addressed by x, y and zoom in the Web Mercator
 * tiling, where zoom z splits the world square into 2^z by 2^z tiles counted from the north-west
 * corner. Subclasses turn a tile's bounding box into a GetMap URL.
 *
 * Both bounding-box methods return {minX, maxX, minY, maxY}, so callers pick indices 0, 2, 1, 3
 * for the WMS BBOX order minx, miny, maxx, maxy.
 */
public abstract class WMSTileProvider extends UrlTileProvider {

    /**
     * Half the width of the Web Mercator world square in metres (EPSG:3857), that is pi times the
     * earth radius 6378137 m.
     */
    private static final double MERCATOR_HALF_SIZE = 20037508.34789244;
    /**
     * Earth radius in metres; the two converters divide Mercator metres by it to get radians.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Positions in the four-element arrays that both bounding-box methods return; protected so
     * that subclasses read the arrays by the same names.
     */
    protected static final int MINX = 0;
    protected static final int MAXX = 1;
    protected static final int MINY = 2;
    protected static final int MAXY = 3;

    /**
     * width and height are the tile size in pixels handed to UrlTileProvider.
     */
    public WMSTileProvider(int width, int height) {
        super(width, height);
    }

    /**
     * Tile bounds in Web Mercator metres. Example: zoom 0, tile 0/0 covers the whole square from
     * -20037508 to 20037508 on both axes.
     */
    protected double[] getBoundingBox(int x, int y, int zoom) {
        // Side of one tile in metres: at zoom 2 it is 40075016.68 / 4 = 10018754.17, so tile x=1,
        // y=0 spans x from -10018754.17 to 0 and y from 10018754.17 to 20037508.34.
        double tileSize = 2 * MERCATOR_HALF_SIZE / Math.pow(2, zoom);

        double[] bbox = new double[4];
        bbox[MINX] = -MERCATOR_HALF_SIZE + x * tileSize;
        bbox[MAXX] = -MERCATOR_HALF_SIZE + (x + 1) * tileSize;
        // Tile rows count downwards from the north edge.
        bbox[MINY] = MERCATOR_HALF_SIZE - (y + 1) * tileSize;
        bbox[MAXY] = MERCATOR_HALF_SIZE - y * tileSize;
        return bbox;
    }

    /**
     * The same tile bounds in degrees (EPSG:4326): x values are longitudes, y values latitudes.
     * Example: zoom 1, tile 1/0 covers longitude 0 to 180 and latitude 0 to about 85.05.
     */
    protected double[] getBoundingBoxLatLonTest(int x, int y, int zoom) {
        double[] bbox = getBoundingBox(x, y, zoom);

        double[] latLon = new double[4];
        latLon[MINX] = mercatorXToLongitude(bbox[MINX]);
        latLon[MAXX] = mercatorXToLongitude(bbox[MAXX]);
        latLon[MINY] = mercatorYToLatitude(bbox[MINY]);
        latLon[MAXY] = mercatorYToLatitude(bbox[MAXY]);
        return latLon;
    }

    private static double mercatorXToLongitude(double x) {
        return x / EARTH_RADIUS * TileProviderFactory.degreesPerRadian;
    }

    private static double mercatorYToLatitude(double y) {
        // Inverse of the Mercator y formula: at the top edge y / EARTH_RADIUS is pi, and
        // atan(sinh(pi)) is about 1.4844 radians before scaling to degrees.
        return Math.atan(Math.sinh(y / EARTH_RADIUS)) * TileProviderFactory.degreesPerRadian;
    }
}
