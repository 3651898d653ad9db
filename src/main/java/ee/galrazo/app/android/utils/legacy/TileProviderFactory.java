/*
 * Builds Google Maps tile providers that fetch 256 by 256 pixel images through WMS 1.1.1 GetMap
 * requests. Each factory method returns an anonymous WMSTileProvider whose getTileUrl turns the
 * tile x, y and zoom into a bounding box through an inherited helper. It then formats that box
 * into a request URL and returns it. One method takes its endpoint, projection, layers and styles
 * from a WMSProvider. The others use fixed endpoints that differ in host, layer list, image format
 * and transparency, and each of them requests EPSG:4326.
 */
package ee.galrazo.app.android.utils.legacy;

import android.util.Log;

import com.google.android.gms.maps.model.TileProvider;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

import timber.log.Timber;

public class TileProviderFactory {
    /**
     * Log tag used by the generic provider; the fixed providers log under their own literal tags.
     */
    protected static final String LOG_TAG = TileProviderFactory.class.getSimpleName();
    /**
     * Degrees in one radian, about 57.2958.
     */
    static final double degreesPerRadian = 180.0 / Math.PI;
    /**
     * Query string appended to a WMSProvider url, so that url must stop before any query part. The
     * placeholders, in order, are four bounding box numbers followed by the SRS, LAYERS and STYLES
     * strings. The width and height of 256 match the tile size given to WMSTileProvider, so each
     * image fills one tile without scaling.
     */
    static final String WMS_SERVICE_PARAMETERS =
            "?SERVICE=WMS&REQUEST=GetMap&VERSION=1.1.1&"
                    + "FORMAT=image/png&WIDTH=256&HEIGHT=256&TRANSPARENT=true&BBOX=%f,%f,%f,%f&SRS=%s&LAYERS=%s&STYLES=%s";

    /**
     * The returned provider reads the given WMSProvider's url, crs, layers and styles on every
     * tile request. It uses getBoundingBox, while the fixed providers below use
     * getBoundingBoxLatLonTest.
     */
    public static TileProvider getTileProvider(final WMSProvider provider) {
        return new WMSTileProvider(256, 256) {
            @Override
            public synchronized URL getTileUrl(int x, int y, int z) {
                double[] bbox = getBoundingBox(x, y, z);
                // Locale.US keeps a dot as the decimal separator in %f, which the comma-separated
                // BBOX needs; under a locale that writes decimal commas, each number would split
                // in two. The array is read in the order 0, 2, 1, 3, which WMS 1.1.1 takes as
                // minx, miny, maxx, maxy.
                String s = provider.url + String.format(Locale.US, WMS_SERVICE_PARAMETERS, bbox[0],
                        bbox[2], bbox[1], bbox[3], provider.crs, provider.layers, provider.styles);
                Log.d(LOG_TAG, s);
                URL url;
                try {
                    url = new URL(s);
                } catch (MalformedURLException e) {
                    // A bad url is treated as unrecoverable and surfaces as an Error rather than
                    // as a checked exception.
                    throw new AssertionError(e);
                }
                return url;
            }
        };
    }

    /**
     * Fixed provider that requests three layers as opaque JPEG in EPSG:4326, using the same
     * URL-building steps as the generic provider.
     */
    public static WMSTileProvider getMaaametOrtoTileProvider() {
        return new WMSTileProvider(256, 256) {
            @Override
            public synchronized URL getTileUrl(int x, int y, int z) {
                Log.i("EESTI_MAAAMET_WMS", " x and y " + x + " and " + y + " " + z);
                // Each tile logs its x, y and zoom, the four bounding box values and the finished
                // URL at info level.
                double[] bbox = getBoundingBoxLatLonTest(x, y, z);
                for (double j : bbox) {
                    Log.i("EESTI_MAAAMET_WMS", "bbox " + j );
                }
                String s = String.format(Locale.US,"http://kaart.maaamet.ee/wms/alus-geo?" +
                                "LAYERS=EESTIFOTO,TOPOYKSUS_6569,TOPOYKSUS_7793&TRANSPARENT=false&" +
                                "SERVICE=WMS&VERSION=1.1.1&REQUEST=GetMap&STYLES=&FORMAT=image/jpeg&" +
                                "SRS=EPSG:4326&WIDTH=256&HEIGHT=256&BBOX=%f,%f,%f,%f",
                        bbox[0], bbox[2], bbox[1], bbox[3]);
                Log.i("EESTI_MAAAMET_WMS", s);

                URL url;
                try {
                    url = new URL(s);
                } catch (MalformedURLException e) {
                    throw new AssertionError(e);
                }
                return url;
            }
        };
    }


    /**
     * Same request as getMaaametOrtoTileProvider, but with only its first layer.
     */
    public static WMSTileProvider getMaaametOrtoBlankTileProvider() {
        return new WMSTileProvider(256, 256) {
            @Override
            public synchronized URL getTileUrl(int x, int y, int z) {
                Log.i("EESTI_MAAAMET_WMS", " x and y " + x + " and " + y + " " + z);
                double[] bbox = getBoundingBoxLatLonTest(x, y, z);
                for (double j : bbox) {
                    Log.i("EESTI_MAAAMET_WMS", "bbox " + j);
                }
                String s = String.format(Locale.US,"http://kaart.maaamet.ee/wms/alus-geo?" +
                                "LAYERS=EESTIFOTO&TRANSPARENT=false&" +
                                "SERVICE=WMS&VERSION=1.1.1&REQUEST=GetMap&STYLES=&FORMAT=image/jpeg&" +
                                "SRS=EPSG:4326&WIDTH=256&HEIGHT=256&BBOX=%f,%f,%f,%f",
                        bbox[0], bbox[2], bbox[1], bbox[3]);
                Log.i("EESTI_MAAAMET_WMS", s);

                URL url;
                try {
                    url = new URL(s);
                } catch (MalformedURLException e) {
                    throw new AssertionError(e);
                }
                return url;
            }
        };
    }

    /**
     * Same host and format as the two providers above, with a six-layer list.
     */
    public static WMSTileProvider getMaaametPohikaartTileProvider() {
        return new WMSTileProvider(256, 256) {
            @Override
            public synchronized URL getTileUrl(int x, int y, int z) {
                Log.i("EESTI_MAAAMET_WMS", " x and y " + x + " and " + y + " " + z);
                double[] bbox = getBoundingBoxLatLonTest(x, y, z);
                for (double j : bbox) {
                    Log.i("EESTI_MAAAMET_WMS", "bbox " + j );
                }
                String s = String.format(Locale.US,"http://kaart.maaamet.ee/wms/alus-geo?" +
                                "LAYERS=pohi_vr2,BAASKAART,HALDUSPIIRID,MAANTEED,TEED,KYLAD&TRANSPARENT=false&" +
                                "SERVICE=WMS&VERSION=1.1.1&REQUEST=GetMap&STYLES=&FORMAT=image/jpeg&" +
                                "SRS=EPSG:4326&WIDTH=256&HEIGHT=256&BBOX=%f,%f,%f,%f",
                        bbox[0], bbox[2], bbox[1], bbox[3]);
                Log.i("EESTI_MAAAMET_WMS", s);

                URL url;
                try {
                    url = new URL(s);
                } catch (MalformedURLException e) {
                    throw new AssertionError(e);
                }
                return url;
            }
        };
    }

    /**
     * Requests one layer as PNG from a different host. TRANSPARENT is not set, so the WMS default
     * of FALSE applies.
     */
    public static WMSTileProvider getLatviaTopoWMSProvider() {
        return new WMSTileProvider(256, 256) {
            @Override
            public synchronized URL getTileUrl(int x, int y, int z) {
                Log.i("LATVIA_WMS", " x and y " + x + " and " + y + " " + z);
                double[] bbox = getBoundingBoxLatLonTest(x, y, z);
                for (double j : bbox) {
                    Log.i("LATVIA_WMS", "bbox " + j);
                }
                String s = String.format(Locale.US,"http://lvmgeoserver.lvm.lv/geoserver/ows?" +
                                "LAYERS=public:Topo50&service=wms&version=1.1.1&" +
                                "request=GetMap&STYLES=&FORMAT=image/png&" +
                                "SRS=EPSG:4326&WIDTH=256&HEIGHT=256&BBOX=%f,%f,%f,%f",
                        bbox[0], bbox[2], bbox[1], bbox[3]);
                Log.i("LATVIA_WMS", s);

                URL url;
                try {
                    url = new URL(s);
                } catch (MalformedURLException e) {
                    throw new AssertionError(e);
                }
                return url;
            }
        };
    }

    /**
     * Requests layer 0 as a transparent PNG over https, and also logs the finished URL through
     * Timber.
     */
    public static WMSTileProvider getLatviaOrtoWMSProvider() {
        return new WMSTileProvider(256, 256) {
            @Override
            public synchronized URL getTileUrl(int x, int y, int z) {
                Log.i("LATVIA_WMS", " x and y " + x + " and " + y + " " + z);
                double[] bbox = getBoundingBoxLatLonTest(x, y, z);
                for (double j : bbox) {
                    Log.i("LATVIA_WMS", "bbox " + j);
                }
                // Parameter names here mix upper and lower case, which WMS reads the same, because
                // parameter names are case-insensitive.
                String s = String.format(Locale.US,"https://karte.lad.gov.lv/arcgis/services/lauku_bloki/MapServer/WmsServer?" +
                                "LAYERS=0&request=GetMap" +
                                "&init:EPSG:4326&&transparent=true&service=wms&version=1.1.1&STYLES=default" +
                                "&FORMAT=image/png&SRS=EPSG:4326&WIDTH=256&HEIGHT=256&BBOX=%f,%f,%f,%f",
                        bbox[0], bbox[2], bbox[1], bbox[3]);
                Log.i("LATVIA_WMS", s);

                URL url;
                try {
                    url = new URL(s);
                } catch (MalformedURLException e) {
                    throw new AssertionError(e);
                }

                Timber.i(url.toString());
                return url;
            }
        };
    }


    /**
     * Uses an https endpoint with a different path, and the layer list of
     * getMaaametPohikaartTileProvider minus one layer.
     */
    public static WMSTileProvider getMaaametTestkaartTileProvider() {
        return new WMSTileProvider(256, 256) {
            @Override
            public synchronized URL getTileUrl(int x, int y, int z) {
                Log.i("EESTI_MAAAMET_WMS", " x and y " + x + " and " + y + " " + z);
                double[] bbox = getBoundingBoxLatLonTest(x, y, z);
                for (double j : bbox) {
                    Log.i("EESTI_MAAAMET_WMS", "bbox " + j);
                }
                String s = String.format(Locale.US,"https://kaart.maaamet.ee/wms/kaart?" +
                                "LAYERS=pohi_vr2,BAASKAART,HALDUSPIIRID,MAANTEED,KYLAD&TRANSPARENT=false&" +
                                "SERVICE=WMS&VERSION=1.1.1&REQUEST=GetMap&STYLES=&FORMAT=image/jpeg&" +
                                "SRS=EPSG:4326&WIDTH=256&HEIGHT=256&BBOX=%f,%f,%f,%f",
                        bbox[0], bbox[2], bbox[1], bbox[3]);
                Log.i("EESTI_MAAAMET_WMS", s);

                URL url;
                try {
                    url = new URL(s);
                } catch (MalformedURLException e) {
                    throw new AssertionError(e);
                }
                return url;
            }
        };
    }
}
