/*
 * Holds the four strings a WMS tile request is built from; the fields are public and final, set
 * once and not checked for null or format.
 */
package ee.galrazo.app.android.utils.legacy;

/**
 * Where and what a generic WMS tile provider asks for: the service URL (without query string),
 * the coordinate system, the layers and the styles of the GetMap request.
 */
public class WMSProvider {

    public final String url;
    public final String crs;
    public final String layers;
    public final String styles;

    public WMSProvider(String url, String crs, String layers, String styles) {
        this.url = url;
        this.crs = crs;
        this.layers = layers;
        this.styles = styles;
    }
}
