/*
 * Immutable user account value with contact fields, an auth token and licence data, and it can
 * travel in a Parcel. A shared NULL instance stands for "no user" and is recognised only by
 * identity. isRegistered needs a non-empty name and role, and hasValidLicense compares the current
 * time with the end of the licence day. The equals and hashCode generated by AutoValue compare
 * every field.
 */
package ee.galrazo.app.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Calendar;
import java.util.Date;

@AutoValue
public abstract class User implements Parcelable {

    /**
     * Built with only the defaults, so every string is null and both licence fields are zero.
     */
    public static final User NULL = User.builder().build();

    @Nullable
    public abstract String phoneNo();

    @Nullable
    public abstract String email();

    @Nullable
    public abstract String name();

    @Nullable
    public abstract String role();

    @Nullable
    public abstract String token();

    public abstract long licenseValidTime();

    public abstract int licenseFunctions();

    public boolean isNull(){
        // Compares references, so a separately built user with the same empty values still returns
        // false.
        return this == NULL;
    }

    public boolean isRegistered() {
        // TextUtils.isEmpty treats both null and "" as missing, so both fields need at least one
        // character.
        return !TextUtils.isEmpty(name()) && !TextUtils.isEmpty(role());
    }

    public String getAccountName() {
        return phoneNo();
    }

    /**
     * The licence lasts until 23:59:00 local time on the day holding licenseValidTime. For
     * example, if the stored time is 10:00 on day D, a check at 18:00 on day D returns true, while
     * checks at 23:59:30 on day D or at any time on D+1 return false.
     */
    public boolean hasValidLicense() {
        Date currentTime = new Date(System.currentTimeMillis());
        Date licenseValidTime = new Date(licenseValidTime());

        Calendar c1 = Calendar.getInstance();
        c1.setTime(currentTime);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(licenseValidTime);
        c2.set(Calendar.HOUR_OF_DAY, 23);
        c2.set(Calendar.MINUTE, 59);
        c2.set(Calendar.SECOND, 0);
        c2.set(Calendar.MILLISECOND, 0);

        return c1.before(c2);
    }

    public static Builder builder() {
        // A zero licenseValidTime falls on the epoch day, so a default user has an expired
        // licence.
        return new AutoValue_User.Builder()
                .setLicenseValidTime(0)
                .setLicenseFunctions(0);
    }

    public static Builder builder(User copy) {
        // Unlike the other models, a copy here keeps every value and changes no timestamp.
        return new AutoValue_User.Builder(copy);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every string is nullable, and Parcel.writeString stores null so that readString returns
        // null again.
        dest.writeString(phoneNo());
        dest.writeString(email());
        dest.writeString(name());
        dest.writeString(role());
        dest.writeString(token());
        dest.writeLong(licenseValidTime());
        dest.writeInt(licenseFunctions());
    }

    @SuppressWarnings("ConstantConditions")
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.ClassLoaderCreator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return createFromParcel(source, null);
        }

        @Override
        public User createFromParcel(Parcel source, ClassLoader loader) {
            return User.builder()
                    .setPhoneNo(source.readString())
                    .setEmail(source.readString())
                    .setName(source.readString())
                    .setRole(source.readString())
                    .setToken(source.readString())
                    .setLicenseValidTime(source.readLong())
                    .setLicenseFunctions(source.readInt())
                    .build();
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    @AutoValue.Builder
    public interface Builder {

        Builder setPhoneNo(String phoneNo);

        Builder setEmail(String email);

        Builder setName(String name);

        Builder setRole(String role);

        Builder setToken(String token);

        Builder setLicenseValidTime(long licenseValidTime);

        Builder setLicenseFunctions(int licenseFunctions);

        User build();
    }


}
