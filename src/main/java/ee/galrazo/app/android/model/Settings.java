/*
 * Immutable app settings of six ints and one boolean, with a DEFAULT preset, a copy builder and
 * Parcel support. Changed settings are made with builder(existing), which starts from every
 * current value. writeToParcel and CREATOR use the same seven-field order.
 */
package ee.galrazo.app.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.utils.ParcelUtils;

@AutoValue
public abstract class Settings implements Parcelable {

    public abstract int locationIntervalSend();
    public abstract int locationIntervalPoll();
    public abstract int trackingDistanceTime();
    public abstract int chatHistoryTime();
    public abstract int idleTime();
    public abstract int distanceUnit();
    public abstract boolean markerText();

    /**
     * Copies all values from settings, so only the fields being changed need setting.
     */
    public static Builder builder(Settings settings) {
        return new AutoValue_Settings.Builder(settings);
    }

    /**
     * Preset used as the starting point for new settings and as the template in CREATOR.
     */
    public static final Settings DEFAULT = new AutoValue_Settings.Builder()
        .setLocationIntervalSend(10)
        .setLocationIntervalPoll(5)
        .setTrackingDistanceTime(24)
        .setChatHistoryTime(7)
        .setIdleTime(3)
        .setDistanceUnit(0)
        .setMarkerText(true)
        .build();

    /**
     * AutoValue's build() throws IllegalStateException if any property is left unset, which is why
     * every builder starts from an existing Settings.
     */
    @AutoValue.Builder
    public interface Builder {

        Builder setLocationIntervalSend(int locationIntervalSend);

        Builder setLocationIntervalPoll(int locationIntervalPoll);

        Builder setTrackingDistanceTime(int trackingDistanceTime);

        Builder setChatHistoryTime(int chatHistoryTime);

        Builder setIdleTime(int idleTime);

        Builder setDistanceUnit(int distanceUnit);

        Builder setMarkerText(boolean markerText);

        Settings build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order here must match the reads in CREATOR: send interval, poll interval, tracking time,
     * chat history, idle time, distance unit, marker text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locationIntervalSend());
        dest.writeInt(locationIntervalPoll());
        dest.writeInt(trackingDistanceTime());
        dest.writeInt(chatHistoryTime());
        dest.writeInt(idleTime());
        dest.writeInt(distanceUnit());
        ParcelUtils.writeBoolean(markerText(), dest);
    }

    public static final Creator<Settings> CREATOR = new ClassLoaderCreator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel source) {
            return createFromParcel(source, null);
        }

        // Starts from DEFAULT only to obtain a complete builder; every field is then overwritten
        // in the order writeToParcel wrote them. The class loader is ignored.
        @Override
        public Settings createFromParcel(Parcel source, ClassLoader loader) {
            return builder(DEFAULT)
                .setLocationIntervalSend(source.readInt())
                .setLocationIntervalPoll(source.readInt())
                .setTrackingDistanceTime(source.readInt())
                .setChatHistoryTime(source.readInt())
                .setIdleTime(source.readInt())
                .setDistanceUnit(source.readInt())
                .setMarkerText(ParcelUtils.readBoolean(source))
                .build();
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };
}
