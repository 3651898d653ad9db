/*
 * Immutable team value holding an id, a name, a creation time and an optional permission list, and
 * it can be written to and read from an Android Parcel. builder() fills every field with defaults,
 * while builder(Team) keeps the copied values but stamps a fresh creation time. Equality and
 * hashing use only the uuid, so edited copies of one team still match. writeToParcel and CREATOR
 * must handle the fields in the same order.
 */
package ee.galrazo.app.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

@AutoValue
public abstract class Team implements Parcelable {

    public abstract String uuid();

    public abstract String name();

    public abstract long createdAt();

    @Nullable
    public abstract List<TeamPermission> permissions();

    public static Builder builder() {
        // Sets all four properties, so build() succeeds with no further setters. The name defaults
        // to a single space and permissions to an empty mutable list.
        return new AutoValue_Team.Builder()
                .setUuid(UUID.randomUUID().toString())
                .setName(" ")
                .setCreatedAt(System.currentTimeMillis())
                .setPermissions(new ArrayList<TeamPermission>());
    }

    public static Builder builder(Team copy) {
        return new AutoValue_Team.Builder(copy)
                .setCreatedAt(System.currentTimeMillis());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        Team that = (Team) obj;
        // uuid() cannot be null because AutoValue rejects null for a property without @Nullable.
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
        dest.writeString(name());
        dest.writeLong(createdAt());
        // A null list is written as a null marker, which createTypedArrayList turns back into null
        // rather than an empty list.
        dest.writeTypedList(permissions());
    }

    @SuppressWarnings("ConstantConditions")
    public static final Creator<Team> CREATOR = new ClassLoaderCreator<Team>() {

        @Override
        public Team createFromParcel(Parcel source) {
            // The loader is unused, so both overloads give the same result.
            return createFromParcel(source, null);
        }

        @Override
        public Team createFromParcel(Parcel source, ClassLoader loader) {
            // Read in the same order as writeToParcel writes
            return Team.builder()
                    .setUuid(source.readString())
                    .setName(source.readString())
                    .setCreatedAt(source.readLong())
                    .setPermissions(source.createTypedArrayList(TeamPermission.CREATOR))
                    .build();
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };

    @AutoValue.Builder
    public interface Builder {

        Builder setUuid(String uuid);

        Builder setName(String name);

        Builder setCreatedAt(long createdAt);

        Builder setPermissions(List<TeamPermission> permissions);

        Team build();
    }


}
