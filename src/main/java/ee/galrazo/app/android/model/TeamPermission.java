/*
 * Immutable permission record that ties a permission string, such as the default "view", to a
 * User, with its own uuid and creation time, and it can travel in a Parcel. builder() and
 * builder(String) start a new record, and builder(TeamPermission) copies one with a new creation
 * time. Equality uses only the uuid. The user field is written through ParcelUtils and read back
 * with User.CREATOR, so the field order in writeToParcel and createFromParcel must stay aligned.
 */
package ee.galrazo.app.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import ee.galrazo.app.android.utils.ParcelUtils;

import java.util.UUID;

@AutoValue
public abstract class TeamPermission implements Parcelable {

    public abstract String uuid();

    public abstract String permission();

    public abstract long createdAt();

    public abstract User user();

    public static Builder builder() {
        // user is not set here and has no @Nullable, so AutoValue's build() throws
        // IllegalStateException until setUser is called.
        return new AutoValue_TeamPermission.Builder()
                .setUuid(UUID.randomUUID().toString())
                .setPermission("view")
                .setCreatedAt(System.currentTimeMillis());
    }

    public static Builder builder(String permission) {
        return new AutoValue_TeamPermission.Builder()
                .setUuid(UUID.randomUUID().toString())
                .setPermission(permission)
                .setCreatedAt(System.currentTimeMillis())
                .setUser(null);
    }

    public static Builder builder(TeamPermission copy) {
        // Every copy gets a new createdAt, so the timestamp records the latest copy rather than
        // the first creation.
        return new AutoValue_TeamPermission.Builder(copy)
                .setCreatedAt(System.currentTimeMillis());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        TeamPermission that = (TeamPermission) obj;
        // Two records with the same uuid but different permission strings or users compare equal.
        return uuid().equals(that.uuid());
    }

    @Override
    public int hashCode() {
        return uuid().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid());
        dest.writeString(permission());
        dest.writeLong(createdAt());
        ParcelUtils.writeParcelable(user(), dest, flags);
    }

    @SuppressWarnings("ConstantConditions")
    public static final Creator<TeamPermission> CREATOR = new ClassLoaderCreator<TeamPermission>() {
        @Override
        public TeamPermission createFromParcel(Parcel source) {
            return createFromParcel(source, null);
        }

        @Override
        public TeamPermission createFromParcel(Parcel source, ClassLoader loader) {
            // builder() first generates a random uuid and the current time, and the parcel values
            // then overwrite both.
            return TeamPermission.builder()
                    .setUuid(source.readString())
                    .setPermission(source.readString())
                    .setCreatedAt(source.readLong())
                    .setUser(ParcelUtils.readParcelable(User.CREATOR, source))
                    .build();
        }

        @Override
        public TeamPermission[] newArray(int size) {
            return new TeamPermission[size];
        }
    };

    @AutoValue.Builder
    public interface Builder {

        Builder setUuid(String uuid);

        Builder setPermission(String permission);

        Builder setCreatedAt(long createdAt);

        Builder setUser(User user);

        TeamPermission build();
    }


}
