/*
 * Immutable GPS tracker device record that holds identity, contact and ownership fields,
 * timestamps, a status string, and an optional last location and reporting interval, and it can
 * travel in a Parcel. builder() sets the role, notes, timestamps and status to defaults, but the
 * remaining fields have no defaults and must be set before build(). builder(Tracker) copies a
 * tracker and refreshes modifiedAt. Equality and hashing use only deviceId. The parcel layout is
 * positional, so writeToParcel and CREATOR must keep the same field order.
 */
package ee.galrazo.app.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.utils.ParcelUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@AutoValue
public abstract class Tracker implements Parcelable {

    /**
     * Valid status values, checked only at compile time through the Status annotation.
     */
    public static final String STATUS_OFF = "OFF";
    public static final String STATUS_TRACKING = "TRACKING";
    public static final String STATUS_TRACKING_STARTED = "TRACKING_STARTED";
    public static final String STATUS_SEARCHING_GPS = "SEARCHING_GPS";
    public static final String STATUS_IDLE = "IDLE";

    public static final String TYPE_HLT_1 = "HLT-1";
    public static final String TYPE_HLT_2 = "HLT-2";
    public static final String TYPE_HLT_2_5 = "HLT-2.X";
    public static final String TYPE_HLT_4X = "HLT-4.X";
    public static final String TYPE_TK201_1_2_TK108 = "TK201-1-2-TK108,TKstar";

    /**
     * Every tracker type constant, in declaration order, for callers that need to list them.
     */
    public static final String[] TYPES = new String[]{TYPE_HLT_1, TYPE_HLT_2, TYPE_HLT_2_5, TYPE_HLT_4X, TYPE_TK201_1_2_TK108};

    private static final String DEFAULT_TRACKER_ROLE = "dog";

    /**
     * SOURCE retention means the check is done by lint only, so a parcel can still carry any
     * string into status().
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({STATUS_OFF, STATUS_TRACKING, STATUS_TRACKING_STARTED, STATUS_SEARCHING_GPS, STATUS_IDLE})
    public @interface Status {}

    /**
     * Returns true for three of the five statuses. For example, SEARCHING_GPS gives true, while
     * OFF and IDLE give false.
     */
    public boolean isTracking(){
        return STATUS_TRACKING_STARTED.equals(status()) ||
                STATUS_SEARCHING_GPS.equals(status()) ||
                STATUS_TRACKING.equals(status());
    }

    public abstract String type();

    public abstract String deviceId();

    public abstract String phoneNo();

    public abstract String name();

    public abstract String role();

    public abstract String notes();

    public abstract String owner();

    public abstract String ownerPhone();

    public abstract String sharedPhones();

    public abstract long createdAt();

    public abstract long modifiedAt();

    @Status
    public abstract String status();

    public abstract long statusUpdatedAt();

    public abstract long simValidUntil();

    @Nullable
    public abstract HuntLocation location();

    @Nullable
    public abstract Integer interval();


    public static Builder builder() {
        // type, deviceId, phoneNo, name, owner, ownerPhone, sharedPhones and simValidUntil have no
        // defaults here, so AutoValue's build() throws IllegalStateException if any of them is
        // left unset.
        return new AutoValue_Tracker.Builder()
                .setRole(DEFAULT_TRACKER_ROLE)
                .setNotes("")
                .setCreatedAt(System.currentTimeMillis())
                .setModifiedAt(System.currentTimeMillis())
                .setStatus(STATUS_OFF)
                .setStatusUpdatedAt(System.currentTimeMillis());
    }

    public static Builder builder(Tracker copy) {
        // Any edit made through this builder gets the current time as modifiedAt, even if no other
        // value changes.
        return new AutoValue_Tracker.Builder(copy)
                .setModifiedAt(System.currentTimeMillis());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Tracker that = (Tracker) obj;
        // A tracker whose status or location changed still equals its earlier copy when deviceId
        // matches, so sets and maps keep one entry per device.
        return deviceId().equals(that.deviceId());
    }

    @Override
    public int hashCode() {
        return deviceId().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type());
        dest.writeString(deviceId());
        dest.writeString(phoneNo());
        dest.writeString(name());
        dest.writeString(role());
        dest.writeString(notes());
        dest.writeString(owner());
        dest.writeString(ownerPhone());
        dest.writeString(sharedPhones());
        dest.writeLong(createdAt());
        dest.writeLong(modifiedAt());
        dest.writeLong(simValidUntil());
        // interval comes before status in the parcel, which differs from declaration order, and
        // the reader follows this exact sequence.
        ParcelUtils.writeInteger(interval(), dest);
        dest.writeString(status());
        dest.writeLong(statusUpdatedAt());
        ParcelUtils.writeParcelable(location(), dest, flags);
    }

    @SuppressWarnings("ConstantConditions")
    public static final Creator<Tracker> CREATOR = new ClassLoaderCreator<Tracker>() {
        @Override
        public Tracker createFromParcel(Parcel source) {
            // The loader is ignored, so both overloads give the same result.
            return createFromParcel(source, null);
        }

        @Override
        public Tracker createFromParcel(Parcel source, ClassLoader loader) {
            // builder() defaults are overwritten by the parcel values, and each read must match
            // the write at the same position.
            return Tracker.builder()
                    .setType(source.readString())
                    .setDeviceId(source.readString())
                    .setPhoneNo(source.readString())
                    .setName(source.readString())
                    .setRole(source.readString())
                    .setNotes(source.readString())
                    .setOwner(source.readString())
                    .setOwnerPhone(source.readString())
                    .setSharedPhones(source.readString())
                    .setCreatedAt(source.readLong())
                    .setModifiedAt(source.readLong())
                    .setSimValidUntil(source.readLong())
                    .setInterval(ParcelUtils.readInteger(source))
                    .setStatus(source.readString())
                    .setStatusUpdatedAt(source.readLong())
                    .setLocation(ParcelUtils.readParcelable(HuntLocation.CREATOR, source))
                    .build();
        }

        @Override
        public Tracker[] newArray(int size) {
            return new Tracker[size];
        }
    };

    @AutoValue.Builder
    public interface Builder {

        Builder setType(String type);

        Builder setDeviceId(String deviceId);

        Builder setPhoneNo(String phoneNo);

        Builder setName(String name);

        Builder setRole(String role);

        Builder setNotes(String notes);

        Builder setOwner(String owner);

        Builder setOwnerPhone(String ownerPhone);

        Builder setSharedPhones(String sharedPhones);

        Builder setCreatedAt(long createdAt);

        Builder setModifiedAt(long modifiedAt);

        Builder setStatus(@Status String status);

        Builder setStatusUpdatedAt(long statusUpdatedAt);

        Builder setSimValidUntil(long simValidUntil);

        Builder setLocation(HuntLocation location);

        Builder setInterval(Integer interval);

        Tracker build();
    }

}
