/*
 * Immutable country region pairing a region code with its dialling code and an English country
 * name computed from the code. Only the code and dialling code go into a Parcel; the name is
 * recomputed through create when read.
 */
package ee.galrazo.app.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Locale;

@AutoValue
public abstract class Region implements Parcelable {

    /**
     * The display name comes from a Locale built with the US language and this region, e.g. "EE"
     * gives "Estonia"; an unknown code yields whatever Locale returns for it.
     */
    public static Region create(String region, int countryCode) {
        return new AutoValue_Region(region, countryCode, new Locale(Locale.US.getLanguage(), region).getDisplayCountry());
    }

    public abstract String region();

    public abstract int countryCode();

    public abstract String countryDisplayName();

    /**
     * Rebuilds through create, so countryDisplayName is derived again instead of being stored.
     */
    public static final Creator<Region> CREATOR = new ClassLoaderCreator<Region>() {
        @Override
        public Region createFromParcel(Parcel in) {
            return createFromParcel(in, null);
        }

        @Override
        public Region createFromParcel(Parcel source, ClassLoader loader) {
            String region = source.readString();
            int countryCode = source.readInt();
            return create(region, countryCode);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(region());
        dest.writeInt(countryCode());
    }
}
