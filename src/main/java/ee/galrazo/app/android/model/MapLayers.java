/*
 * Immutable choice of map base tiles plus a bit set of overlay marker kinds, with preset
 * combinations and Parcel support. tiles holds exactly one TILES_ value, while markers may OR
 * together several MARKERS_ flags and is tested with hasMarker.
 */
package ee.galrazo.app.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MapLayers implements Parcelable {

    public abstract int tiles();

    public abstract int markers();

    /**
     * True when any bit of type is set in markers(), e.g. markers 0x09 (places and businesses)
     * with MARKERS_BUSINESSES 0x08 gives 0x08, so true; with MARKERS_PATHS 0x02 it gives 0, so
     * false.
     */
    public boolean hasMarker(int type) {
        return (type & markers()) != 0;
    }

    /**
     * Each marker kind takes its own bit so several can be combined; MARKERS_ALL is 0x0F.
     */
    public static final int MARKERS_PLACES = 0x01 << 0;
    public static final int MARKERS_PATHS = 0x01 << 1;
    public static final int MARKERS_AREAS = 0x01 << 2;
    public static final int MARKERS_BUSINESSES = 0x01 << 3;
    public static final int MARKERS_ALL = MARKERS_PLACES | MARKERS_PATHS | MARKERS_AREAS | MARKERS_BUSINESSES;

    /**
     * Tile choices are consecutive ints from 0 to 8; each added board follows the previous value,
     * so inserting one shifts every later value.
     */
    public static final int TILES_NORMAL = 0;
    public static final int TILES_SATELLITE = 1;
    public static final int TILES_TERRAIN = 2;
    public static final int TILES_HYBRID = 3;
    public static final int TILES_ESTONIA_LAND_BOARD = TILES_HYBRID + 1;
    public static final int TILES_ESTONIA_LAND_BOARD_ORTO = TILES_ESTONIA_LAND_BOARD + 1;
    public static final int TILES_ESTONIA_LAND_BOARD_ORTO_BLANK = TILES_ESTONIA_LAND_BOARD_ORTO + 1;
    public static final int TILES_LATVIA_LAND_BOARD = TILES_ESTONIA_LAND_BOARD_ORTO_BLANK + 1;
    public static final int TILES_LATVIA_LAND_BOARD_ORTO = TILES_LATVIA_LAND_BOARD + 1;

    /**
     * DEFAULT shows normal tiles with places and businesses (markers 0x09).
     */
    public static final MapLayers DEFAULT = create(TILES_NORMAL, MARKERS_PLACES | MARKERS_BUSINESSES);
    public static final MapLayers DEFAULT_DOGLO_1 = create(TILES_NORMAL, MARKERS_PLACES);
    public static final MapLayers DEFAULT_DOGLO_2 = create(TILES_HYBRID, MARKERS_PLACES | MARKERS_PATHS | MARKERS_AREAS);

    public static MapLayers create(int tiles, int markers) {
        return new AutoValue_MapLayers(tiles, markers);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(tiles());
        dest.writeInt(markers());
    }

    /**
     * Reads tiles then markers, matching writeToParcel; the class loader is ignored.
     */
    public static final Parcelable.Creator<MapLayers> CREATOR = new Parcelable.ClassLoaderCreator<MapLayers>() {

        public MapLayers createFromParcel(Parcel in) {
            return createFromParcel(in, null);
        }

        @Override
        public MapLayers createFromParcel(Parcel source, ClassLoader loader) {
            int tiles = source.readInt();
            int markers = source.readInt();
            return create(tiles, markers);
        }

        @Override
        public MapLayers[] newArray(int size) {
            return new MapLayers[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
