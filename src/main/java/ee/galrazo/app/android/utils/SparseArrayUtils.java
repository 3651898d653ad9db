package ee.galrazo.app.android.utils;

import android.util.SparseArray;

import androidx.annotation.Nullable;

public class SparseArrayUtils
{

    /**
     * Returns the index of the first value equal to {@code object} in this array,
     * or {@code -1} if there is no such value.
     */
    public static <E> int indexOfValueEquals(@Nullable SparseArray<E> array, @Nullable E object)
    {

        // A null object never matches, not even a stored null value.
        if (array == null || object == null)
            return -1;

        // Linear scan comparing with equals, not identity.
        for (int i = 0, size = array.size(); i < size; i++)
            if (object.equals(array.valueAt(i)))
                return i;

        return -1;
    }

    /**
     * Returns the key of the first value equal to {@code object} in this array,
     * or {@code -1} if there is no such value.
     */
    public static <E> int keyOfValueEquals(@Nullable SparseArray<E> array, @Nullable E object)
    {

        if (array == null || object == null)
            return -1;

        int i = indexOfValueEquals(array, object);

        if (i < 0)
            return -1;

        // -1 is also a legal SparseArray key, so with negative keys a result of -1 is ambiguous.
        return array.keyAt(i);
    }

}
