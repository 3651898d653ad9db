/*
 * Writes nullable boxed numbers, Parcelables, collections, enums, JSON objects and UUIDs to a
 * Parcel, and reads them back. Most writers put an int marker before the value, -1 for null and 0
 * otherwise, and the matching reader consumes that marker first. Booleans and UUIDs are written
 * without the marker. A Parcel holds no field names, so reads must follow exactly the same order
 * and types as the writes.
 */
package ee.galrazo.app.android.utils;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Simple utilities class for parsing data from Parcel object.
 */
public final class ParcelUtils
{

    // Parcelable Types Null / Not Null Constants
    private static final int NULL      = -1;
    /**
     * When reading, any marker other than -1 counts as not null.
     */
    private static final int NOT_NULL  = 0;

    //---------
    // Simple Types
    //---------

    public static void writeBoolean(boolean val, Parcel dest)
    {
        // On read only 1 is true; any other int is false.
        dest.writeInt(val ? 1 : 0);
    }

    public static boolean readBoolean(Parcel source)
    {
        // No null marker is read here, so a boolean can never come back as null.
        return source.readInt() == 1;
    }

    public static void writeInteger(Integer value, Parcel dest)
    {
        if (!setNull(value, dest))
            dest.writeInt(value);
    }

    public static Integer readInteger(Parcel in)
    {
        return isNull(in) ? null : in.readInt();
    }

    public static void writeLong(Long value, Parcel dest)
    {
        if (!setNull(value, dest))
            dest.writeLong(value);
    }

    public static Long readLong(Parcel in)
    {
        return isNull(in) ? null : in.readLong();
    }

    public static void writeFloat(Float value, Parcel dest)
    {
        if (!setNull(value, dest))
            dest.writeFloat(value);
    }

    public static Float readFloat(Parcel in)
    {
        return isNull(in) ? null : in.readFloat();
    }

    public static void writeDouble(Double value, Parcel dest)
    {
        if (!setNull(value, dest))
            dest.writeDouble(value);
    }

    public static Double readDouble(Parcel in)
    {
        return isNull(in) ? null : in.readDouble();
    }

    //---------
    // Complex Types
    //---------

    public static <T extends Parcelable> void writeParcelable(T value, Parcel dest, int flags)
    {
        // The Parcelable is written inline without its class name, so the reader must pass the
        // matching creator.
        if (!setNull(value, dest))
            value.writeToParcel(dest, flags);
    }

    public static <T extends Parcelable> T readParcelable(Parcelable.Creator<T> creator, Parcel in)
    {
        return isNull(in) ? null : creator.createFromParcel(in);
    }

    public static <T extends Parcelable> void writeCollection(Parcel dest, @Nullable Collection<T> collection, int flags)
    {

        if (!setNull(collection, dest))
        {

            // The size comes before the elements, and elements get no null marker of their own, so
            // every element must be non-null.
            dest.writeInt(collection.size());

            for (T obj : collection)
                obj.writeToParcel(dest, flags);
        }
    }

    @Nullable
    public static <T extends Parcelable> Collection<T> readCollection(Parcel in, Parcelable.Creator<T> creator)
    {

        if (isNull(in))
            return null;

        int size = in.readInt();

        // The result is an ArrayList in write order, and a size of 0 gives an empty list.
        Collection<T> collection = new ArrayList<>(size);

        for (int i = 0; i < size; ++i)
            collection.add(creator.createFromParcel(in));

        return collection;
    }

    public static <T extends Enum<T>> void writeEnum(T value, Parcel dest)
    {
        // Values are stored by constant name, so renaming or removing a constant makes readEnum's
        // Enum.valueOf throw IllegalArgumentException.
        if (!setNull(value, dest))
            dest.writeString(value.name());
    }

    public static <T extends Enum<T>> T readEnum(Class<T> type, Parcel in)
    {
        return isNull(in) ? null : Enum.valueOf(type, in.readString());
    }

    public static void writeJSONObject(JSONObject object, Parcel dest)
    {
        if (!setNull(object, dest))
            dest.writeString(object.toString());
    }

    public static JSONObject readJSONObject(Parcel in)
    {

        if (isNull(in))
            return null;

        try {
            return new JSONObject(in.readString());
        } catch (Exception e) {
            // Text that fails to parse also gives null, so a caller cannot tell it from a written
            // null.
            return null;
        }
    }

    //---------
    // Other
    //---------

    public static void writeUuid(UUID value, Parcel dest)
    {
        // UUIDs rely on writeString's own null handling instead of the marker, and readUuid reads
        // them the same way.
        dest.writeString(value == null ? null : value.toString());
    }

    public static UUID readUuid(Parcel in)
    {

        String uuid = in.readString();

        return uuid == null ? null : UUID.fromString(uuid);
    }

    //---------
    // Null Type Utils
    //---------

    private static boolean setNull(Object value, Parcel dest)
    {

        boolean isNull = value == null;

        dest.writeInt(isNull ? NULL : NOT_NULL);

        return isNull;
    }

    private static boolean isNull(Parcel in)
    {
        return in.readInt() == NULL;
    }

}
