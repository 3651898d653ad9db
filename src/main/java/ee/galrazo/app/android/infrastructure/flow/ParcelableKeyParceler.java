/*
 * Lets Flow persist history keys by casting each key to Parcelable and back, so every key must
 * itself be Parcelable, or toParcelable throws ClassCastException.
 */
package ee.galrazo.app.android.infrastructure.flow;

import android.os.Parcelable;

import androidx.annotation.NonNull;

import flow.KeyParceler;

public class ParcelableKeyParceler implements KeyParceler {

    @NonNull
    @Override
    public Parcelable toParcelable(@NonNull Object key) {
        return (Parcelable) key;
    }

    @NonNull
    @Override
    public Object toKey(@NonNull Parcelable parcelable) {
        return parcelable;
    }
}
