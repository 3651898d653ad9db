/*
 * Immutable record of one marker in a hunt: either a participant's reported position or a place
 * event stored in the same shape. The two kinds are told apart only by role(): a role beginning
 * with PLACE_ROLE_PREFIX marks a place, anything else a user. For places, createHuntEvent packs
 * the creator's phone, the place's creation time and the creator's name into phoneNo as
 * "phone;createdAt;name", and getUserPhoneNo, getCreatedAt and getUserName split that string back
 * apart. builder() fills the optional tracker and path fields with empty defaults, and
 * writeToParcel and CREATOR must keep the same field order.
 */
package ee.galrazo.app.android.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.interfaces.Formatter;
import ee.galrazo.app.android.utils.ParcelUtils;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@AutoValue
public abstract class HuntLocation implements Parcelable {

    public abstract boolean showPath();

    public abstract List<Location> path();

    public abstract String huntCode();

    public abstract Location location();

    public abstract String role();

    public abstract String name();

    public abstract String phoneNo();

    public abstract long updatedAt();

    public abstract String deviceId();

    public abstract List<Location> tail();

    public abstract String ownerPhone();

    public abstract String voltage();

    public abstract long validUntil();

    public abstract String fwUpdateVersion();

    public abstract String fwVersion();

    public abstract String gpsSignal();

    public abstract String gsmSignal();

    /**
     * A user is anything whose role lacks the place prefix, so a place role such as
     * "livemarkeric_place_other" returns false here.
     */
    public boolean isUser() {
        return !role().startsWith(PLACE_ROLE_PREFIX);
    }

    /**
     * Any non-empty ownerPhone marks the location as a tracker; builder() defaults ownerPhone to
     * "", so plain user and place locations are not trackers.
     */
    public boolean isTracker() {
        return !TextUtils.isEmpty(ownerPhone());
    }

    public boolean isCurrentUserTracker(User user) {
        return isTracker() && TextUtils.equals(ownerPhone(), user.phoneNo());
    }

    public boolean isCurrentUser(User user) {
        return isUser() && isCreatedBy(user);
    }

    /**
     * Places are never leaders; for users the phone must match the phone of the hunt's user, and a
     * hunt with no user means no leader.
     */
    public boolean isLeader(Hunt hunt) {
        if (!isUser()) {
            return false;
        }
        User leader = hunt.user();
        return leader != null && TextUtils.equals(leader.phoneNo(), getUserPhoneNo());
    }

    /**
     * For a place this compares the creator phone packed as the first field of phoneNo, not the
     * whole packed string.
     */
    public boolean isCreatedBy(User user) {
        return user != null && TextUtils.equals(getUserPhoneNo(), user.phoneNo());
    }

    /**
     * Guards callers from reading a place's prefixed role as if it were a user role.
     */
    public String getUserRole() {
        if (!isUser()) {
            throw new IllegalStateException("HuntLocation is not a user type");
        }
        return role();
    }

    /**
     * Strips the prefix and resolves the rest as a type key, so "livemarkeric_place_other" yields
     * the type keyed "other"; an unknown key falls back to Place.Type.DEFAULT inside Type.create.
     */
    public Place.Type getPlaceType() {
        if (isUser()) {
            throw new IllegalStateException("HuntLocation is not a place type");
        }
        return Place.Type.create(role().substring(PLACE_ROLE_PREFIX.length()));
    }

    /**
     * For a place, returns the third ';' field, e.g. "111;42;x" gives "x"; a packed string with
     * fewer than three fields throws ArrayIndexOutOfBoundsException.
     */
    public String getUserName() {
        return isUser() ? name() : TextUtils.split(phoneNo(), ";")[2];
    }

    /**
     * For a place, returns the first ';' field, e.g. "111;42;x" gives "111".
     */
    public String getUserPhoneNo() {
        return isUser() ? phoneNo() : TextUtils.split(phoneNo(), ";")[0];
    }

    /**
     * Reads the second ';' field as epoch millis, e.g. "111;42;x" gives 42; a non-numeric field
     * throws NumberFormatException.
     */
    public long getCreatedAt() {
        if (isUser()) {
            throw new IllegalStateException("HuntLocation is not a place type");
        }
        String[] fields = TextUtils.split(phoneNo(), ";");
        return Long.parseLong(fields[1]);
    }

    /**
     * Builds the caller's own position from the user's role, name and phone, stamped with the
     * current wall-clock time; all other fields keep the builder() defaults.
     */
    public static HuntLocation createMyLocation(String huntCode, Location location, User user, String deviceId) {
        return builder()
            .setHuntCode(huntCode)
            .setLocation(location)
            .setRole(user.role())
            .setName(user.name())
            .setPhoneNo(user.phoneNo())
            .setUpdatedAt(System.currentTimeMillis())
            .setDeviceId(deviceId)
            .build();
    }

    /**
     * Encodes a Place so it can travel as a HuntLocation: the role carries the type key, name
     * carries the notes, phoneNo packs creator phone, createdAt and creator name, and the device
     * id is suffixed with createdAt so each place from one device gets its own id, e.g. device
     * "abc" and createdAt 42 give "abc42".
     */
    public static HuntLocation createHuntEvent(String huntCode, Place place, User user, String deviceId) {
        Location location = Formatter.latLngToLocation(place.latLng());
        String role = String.format(Locale.US, "%s%s", PLACE_ROLE_PREFIX, place.type().key());
        String name = place.notes();
        String phoneNo = String.format(Locale.US, "%s;%d;%s", user.phoneNo(), place.createdAt(), user.name());
        String _deviceId = String.format(Locale.US, "%s%d", deviceId, place.createdAt());
        return builder()
            .setHuntCode(huntCode)
            .setLocation(location)
            .setRole(role)
            .setName(name)
            .setPhoneNo(phoneNo)
            .setUpdatedAt(System.currentTimeMillis())
            .setDeviceId(_deviceId)
            .setVoltage("")
            .setValidUntil(0)
            .setFwUpdateVersion("")
            .setFwVersion("")
            .setGsmSignal("")
            .setGpsSignal("")
            .build();
    }

    /**
     * Rebuilds a location from stored or received fields; showPath and path are not taken, so they
     * stay false and empty from builder().
     */
    public static HuntLocation deserialize(String huntCode, Location location, String role, String name, String phoneNo,
                                           long updatedAt, String deviceId, List<Location> tail, String ownerPhone,
                                           String voltage, long validUntil, String fwUpdateVersion, String fwVersion,
                                           String gpsSignal, String gsmSignal)
    {
        return builder()
            .setHuntCode(huntCode)
            .setLocation(location)
            .setRole(role)
            .setName(name)
            .setPhoneNo(phoneNo)
            .setUpdatedAt(updatedAt)
            .setDeviceId(deviceId)
            .setTail(tail)
            .setOwnerPhone(ownerPhone)
            .setVoltage(voltage)
            .setValidUntil(validUntil)
            .setFwUpdateVersion(fwUpdateVersion)
            .setFwVersion(fwVersion)
            .setGpsSignal(gpsSignal)
            .setGsmSignal(gsmSignal)
            .build();
    }

    /**
     * Starts from every value of an existing location, for making a changed copy.
     */
    public static Builder builder(HuntLocation huntLocation) {
        return new AutoValue_HuntLocation.Builder(huntLocation);
    }

    /**
     * huntCode, location, role, name, phoneNo, updatedAt and deviceId get no default and must be
     * set before build(), or AutoValue's build() throws IllegalStateException.
     */
    public static Builder builder() {
        return new AutoValue_HuntLocation.Builder()
            .setTail(Collections.emptyList())
            .setShowPath(false)
            .setPath(Collections.emptyList())
            .setOwnerPhone("")
            .setVoltage("")
            .setValidUntil(0)
            .setFwUpdateVersion("")
            .setFwVersion("")
            .setGsmSignal("")
            .setGpsSignal("");
    }

    @AutoValue.Builder
    public interface Builder {

        Builder setHuntCode(String huntCode);

        Builder setLocation(Location location);

        Builder setRole(String role);

        Builder setName(String name);

        Builder setPhoneNo(String phoneNo);

        Builder setUpdatedAt(long updatedAt);

        Builder setDeviceId(String deviceId);

        Builder setTail(List<Location> tail);

        Builder setShowPath(boolean showPath);

        Builder setPath(List<Location> path);

        Builder setOwnerPhone(String ownerPhone);

        Builder setVoltage(String voltage);

        Builder setValidUntil(long validUntil);

        Builder setFwUpdateVersion(String fwUpdateVersion);

        Builder setFwVersion(String fwVersion);

        Builder setGpsSignal(String signal);

        Builder setGsmSignal(String signal);

        HuntLocation build();
    }

    /**
     * Marks place events in role(); isUser, getPlaceType and createHuntEvent all depend on this
     * exact text.
     */
    private static final String PLACE_ROLE_PREFIX = "livemarkeric_place_";

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * mirrored in the other. The class loader argument is not used.
     */
    public static final Creator<HuntLocation> CREATOR = new ClassLoaderCreator<HuntLocation>() {
        @Override
        public HuntLocation createFromParcel(Parcel in) {
            return createFromParcel(in, null);
        }

        @Override
        public HuntLocation createFromParcel(Parcel source, ClassLoader loader) {
            String huntCode = source.readString();
            Location location = ParcelUtils.readParcelable(Location.CREATOR, source);
            String role = source.readString();
            String name = source.readString();
            String phoneNo = source.readString();
            long updatedAt = source.readLong();
            String deviceId = source.readString();
            List<Location> tail = source.createTypedArrayList(Location.CREATOR);
            boolean showPath = ParcelUtils.readBoolean(source);
            List<Location> path = source.createTypedArrayList(Location.CREATOR);
            String ownerPhone = source.readString();
            String voltage = source.readString();
            long validUntil = source.readLong();
            String fwUpdateVersion = source.readString();
            String fwVersion = source.readString();
            String gpsSignal = source.readString();
            String gsmSignal = source.readString();
            return builder()
                .setHuntCode(huntCode)
                .setLocation(location)
                .setRole(role)
                .setName(name)
                .setPhoneNo(phoneNo)
                .setUpdatedAt(updatedAt)
                .setDeviceId(deviceId)
                .setTail(tail)
                .setShowPath(showPath)
                .setPath(path)
                .setOwnerPhone(ownerPhone)
                .setVoltage(voltage)
                .setValidUntil(validUntil)
                .setFwUpdateVersion(fwUpdateVersion)
                .setFwVersion(fwVersion)
                .setGpsSignal(gpsSignal)
                .setGsmSignal(gsmSignal)
                .build();
        }

        @Override
        public HuntLocation[] newArray(int size) {
            return new HuntLocation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here defines the parcel layout that CREATOR reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(huntCode());
        ParcelUtils.writeParcelable(location(), dest, flags);
        dest.writeString(role());
        dest.writeString(name());
        dest.writeString(phoneNo());
        dest.writeLong(updatedAt());
        dest.writeString(deviceId());
        dest.writeTypedList(tail());
        ParcelUtils.writeBoolean(showPath(), dest);
        dest.writeTypedList(path());
        dest.writeString(ownerPhone());
        dest.writeString(voltage());
        dest.writeLong(validUntil());
        dest.writeString(fwUpdateVersion());
        dest.writeString(fwVersion());
        dest.writeString(gpsSignal());
        dest.writeString(gsmSignal());
    }
}
