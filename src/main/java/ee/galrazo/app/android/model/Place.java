/*
 * Immutable map place that is either a point (latLng set) or a shape (geoJson), with a kind given
 * by Place.Type and a deleted flag used for delete requests. Type pairs a key with a list icon and
 * a map icon, resolving the icons from the key by reflection over R.drawable, and its PATH and
 * AREA presets mark line and polygon places. Place can also be rebuilt from a place-style
 * HuntLocation, and both classes are Parcelable with matching write and read order.
 */
package ee.galrazo.app.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.R;
import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.utils.ParcelUtils;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

@AutoValue
public abstract class Place implements Parcelable {

    public abstract String id();

    public abstract String creatorPhoneNo();

    public abstract long createdAt();

    public abstract List<String> sharedPhoneNos();

    public abstract String owner();

    public abstract String notes();

    public abstract Type type();

    /**
     * Null for shapes; canUpdate uses this to allow only point places to be updated.
     */
    @Nullable
    public abstract LatLng latLng();

    @Nullable
    public abstract String geoJson();

    /**
     * Type equality compares key and both drawables, so PATH and AREA differ from DEFAULT only by
     * their list icons even though all three share the key "other".
     */
    public boolean isPath() {
        return type().equals(Type.PATH);
    }

    public boolean isArea() {
        return type().equals(Type.AREA);
    }

    public boolean canUpdate() {
        return latLng() != null;
    }

    public abstract boolean deleted();

    public boolean isCreatedBy(User user) {
        return TextUtils.equals(user.phoneNo(), creatorPhoneNo());
    }

    /**
     * Public creation always yields a non-deleted place; only createForDelete sets the flag.
     */
    public static Place create(String id, String creatorPhoneNo, long createdAt, List<String> sharedPhoneNos,
                               String owner, String notes, Type type, @Nullable LatLng latLng, @Nullable String geoJson)
    {
        return create(id, creatorPhoneNo, createdAt, sharedPhoneNos, owner, notes, type, latLng, geoJson, false);
    }

    /**
     * Converts a place-style HuntLocation back into a Place with a fresh random id and empty
     * creator and owner; createdAt, type and notes come from the packed phoneNo, role and name,
     * and a user location makes getCreatedAt throw IllegalStateException.
     */
    public static Place create(HuntLocation location) {
        return create(
            UUID.randomUUID().toString(),
            "",
            location.getCreatedAt(),
            Collections.emptyList(),
            "",
            location.name(),
            location.getPlaceType(),
            Formatter.locationToLatLng(location.location()),
            null
        );
    }

    /**
     * Copies every field and sets deleted to true, producing the form sent to delete a place.
     */
    public static Place createForDelete(Place place) {
        return create(place.id(), place.creatorPhoneNo(), place.createdAt(),
            place.sharedPhoneNos(), place.owner(),
            place.notes(), place.type(),
            place.latLng(), place.geoJson(), true);
    }

    private static Place create(String id, String creatorPhoneNo, long createdAt, List<String> sharedPhoneNos,
                                String owner, String notes, Type type, @Nullable LatLng latLng,
                                @Nullable String geoJson, boolean deleted)
    {
        return new AutoValue_Place(id, creatorPhoneNo, createdAt, sharedPhoneNos, owner, notes, type, latLng, geoJson,
            deleted);
    }

    @AutoValue
    public static abstract class Type implements Parcelable {
        public abstract String key();

        @DrawableRes
        public abstract int drawable();

        @DrawableRes
        public abstract int mapDrawable();

        public static Type create(String key, @DrawableRes int drawable, @DrawableRes int mapDrawable) {
            return new AutoValue_Place_Type(key, drawable, mapDrawable);
        }

        /**
         * Looks up drawables named "ic_place_<key>_ui" and "ic_place_<key>"; if either is missing
         * the whole type, key included, becomes DEFAULT, so key "x" without such resources yields
         * "other". A null key also gives DEFAULT.
         */
        public static Type create(@Nullable String key) {
            if (key == null) {
                return DEFAULT;
            }
            int drawable;
            int mapDrawable;
            try {
                drawable = R.drawable.class.getField("ic_place_" + key + "_ui").getInt(null);
                mapDrawable = R.drawable.class.getField("ic_place_" + key).getInt(null);
            } catch (Exception e) {
                key = DEFAULT.key();
                drawable = DEFAULT.drawable();
                mapDrawable = DEFAULT.mapDrawable();
            }
            return create(key, drawable, mapDrawable);
        }

        /**
         * Built by the three-argument create, so these presets do not depend on the reflection
         * lookup.
         */
        public static final Type DEFAULT = create("other", R.drawable.ic_place_other_ui, R.drawable.ic_place_other);
        public static final Type PATH = create("other", R.drawable.ic_line, R.drawable.ic_place_other);
        public static final Type AREA = create("other", R.drawable.ic_polygon, R.drawable.ic_place_other);

        /**
         * Drawable ids are read back as stored rather than looked up again, so PATH and AREA
         * survive a round trip with their own icons.
         */
        public static final Creator<Type> CREATOR = new Parcelable.ClassLoaderCreator<Type>() {

            public Type createFromParcel(Parcel in) {
                return createFromParcel(in, null);
            }

            @Override
            public Type createFromParcel(Parcel source, ClassLoader loader) {
                String key = source.readString();
                int drawable = source.readInt();
                int mapDrawable = source.readInt();
                return create(key, drawable, mapDrawable);
            }

            @Override
            public Type[] newArray(int size) {
                return new Type[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key());
            dest.writeInt(drawable());
            dest.writeInt(mapDrawable());
        }
    }

    /**
     * deleted is not written, and CREATOR rebuilds with deleted false, so a parceled copy is never
     * marked deleted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id());
        dest.writeString(creatorPhoneNo());
        dest.writeLong(createdAt());
        dest.writeStringList(sharedPhoneNos());
        dest.writeString(owner());
        dest.writeString(notes());
        ParcelUtils.writeParcelable(type(), dest, flags);
        ParcelUtils.writeParcelable(latLng(), dest, flags);
        dest.writeString(geoJson());
    }

    /**
     * Reads fields in the order writeToParcel writes them; the class loader is ignored.
     */
    public static final Parcelable.Creator<Place> CREATOR = new ClassLoaderCreator<Place>() {

        public Place createFromParcel(Parcel in) {
            return createFromParcel(in, null);
        }

        @Override
        public Place createFromParcel(Parcel source, ClassLoader loader) {
            String id = source.readString();
            String creatorPhoneNo = source.readString();
            long createdAt = source.readLong();
            List<String> sharedPhoneNos = source.createStringArrayList();
            String owner = source.readString();
            String notes = source.readString();
            Type type = ParcelUtils.readParcelable(Type.CREATOR, source);
            LatLng latLng = ParcelUtils.readParcelable(LatLng.CREATOR, source);
            String geoJson = source.readString();
            return create(id, creatorPhoneNo, createdAt, sharedPhoneNos, owner, notes, type, latLng, geoJson, false);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }
}
