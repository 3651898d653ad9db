/*
 * Stores a list of Parcelables in a Bundle as a typed array and reads it back as a new mutable
 * ArrayList. A null list is stored as null and read back as null.
 */
package ee.galrazo.app.android.utils;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BundleUtils
{

    public static <T extends Parcelable> void putParcelableList(String key, List<T> list, Parcelable.Creator<T> creator, Bundle bundle)
    {
        // creator.newArray supplies an array of the element type for toArray to fill.
        bundle.putParcelableArray(key, list == null ? null : list.toArray(creator.newArray(list.size())));
    }

    public static <T> List<T> getParcelableList(String key, Bundle bundle)
    {
        T[] array = (T[])bundle.getParcelableArray(key);

        // A missing key also gives null, not an empty list.
        return array == null ? null : new ArrayList<>(Arrays.asList(array));
    }

}
