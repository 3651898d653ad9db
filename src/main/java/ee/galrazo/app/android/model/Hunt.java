/*
 * Represents a hunt by its owner, join code and creation time, with NULL as a shared placeholder
 * for no hunt. Parceling writes the user inline, then the code and createdAt, and CREATOR reads
 * them back in that order.
 */
package ee.galrazo.app.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Hunt implements Parcelable {

  public static final Hunt NULL = deserialize(User.NULL, "", 0L);

  public abstract User user();

  public abstract String code();

  public abstract long createdAt();

  public boolean isNull() {
    // Relies on value equality, so any hunt with a user equal to User.NULL, an empty code and
    // createdAt 0 counts as null, not only this instance.
    return NULL.equals(this);
  }

  public boolean isMyHunt(User user) {
    // Matches owners by phone number only; TextUtils.equals treats two null numbers as equal.
    return !isNull() && TextUtils.equals(user.phoneNo(), user().phoneNo());
  }

  public static Hunt deserialize(User user, String code, long createdAt) {
    return new AutoValue_Hunt(user, code, createdAt);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    user().writeToParcel(dest, flags);
    dest.writeString(code());
    dest.writeLong(createdAt());
  }

  public static final Parcelable.Creator<Hunt> CREATOR = new ClassLoaderCreator<Hunt>() {
    @Override
    public Hunt createFromParcel(Parcel source, ClassLoader classLoader) {
      return Hunt.deserialize(
          User.CREATOR.createFromParcel(source),
          source.readString(),
          source.readLong()
      );
    }

    @Override
    public Hunt createFromParcel(Parcel source) {
      return createFromParcel(source, null);
    }

    @Override
    public Hunt[] newArray(int size) {
      return new Hunt[size];
    }
  };
}
