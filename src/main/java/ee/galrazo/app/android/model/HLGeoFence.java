/*
 * Describes a geofence: a named point with a diameter, tied to an owner's phone number, to one
 * attached tracker by IMEI, phone and name, and to a creation time. Instances come from the nested
 * Builder, either new or copied from an existing fence. Parceling writes the ten fields in
 * declaration order, and CREATOR reads them back in the same order through the Builder.
 */
package ee.galrazo.app.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class HLGeoFence implements Parcelable {

  public abstract String id();

  public abstract String name();

  public abstract String ownerTelNo();

  public abstract String attachedTrackerIMEI();

  public abstract String attachedTrackerPhone();

  public abstract String attachedTrackerName();

  public abstract double latitude();

  public abstract double longitude();

  public abstract int diameter();

  public abstract long createdAt();

  @AutoValue.Builder
  public interface Builder {

    Builder setId(String value);
    Builder setName(String value);
    Builder setOwnerTelNo(String value);
    Builder setAttachedTrackerIMEI(String value);
    Builder setAttachedTrackerPhone(String value);
    Builder setAttachedTrackerName(String value);
    Builder setLatitude(double value);
    Builder setLongitude(double value);
    Builder setDiameter(int value);
    Builder setCreatedAt(long value);

    HLGeoFence build();
  }

  public static Builder builder() {
    return new AutoValue_HLGeoFence.Builder();
  }

  /**
   * Copies all ten values of source into a Builder, so a changed fence can be built from it.
   */
  public static Builder builder(HLGeoFence source) {
    return new AutoValue_HLGeoFence.Builder(source);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id());
    dest.writeString(this.name());
    dest.writeString(this.ownerTelNo());
    dest.writeString(this.attachedTrackerIMEI());
    dest.writeString(this.attachedTrackerPhone());
    dest.writeString(this.attachedTrackerName());
    // Coordinates go out as raw doubles with no rounding, so the rebuilt fence has exactly the
    // same latitude and longitude.
    dest.writeDouble(this.latitude());
    dest.writeDouble(this.longitude());
    dest.writeInt(this.diameter());
    dest.writeLong(this.createdAt());
  }

  public static final Parcelable.Creator<HLGeoFence> CREATOR = new ClassLoaderCreator<HLGeoFence>() {
    @Override
    public HLGeoFence createFromParcel(Parcel source, ClassLoader classLoader) {
      // Each read consumes the next value, so the setter order here must match the write order
      // above; swapping the latitude and longitude reads would silently exchange them.
      return HLGeoFence.builder()
          .setId(source.readString())
          .setName(source.readString())
          .setOwnerTelNo(source.readString())
          .setAttachedTrackerIMEI(source.readString())
          .setAttachedTrackerPhone(source.readString())
          .setAttachedTrackerName(source.readString())
          .setLatitude(source.readDouble())
          .setLongitude(source.readDouble())
          .setDiameter(source.readInt())
          .setCreatedAt(source.readLong())
          .build();
    }

    @Override
    public HLGeoFence createFromParcel(Parcel source) {
      return createFromParcel(source, null);
    }

    @Override
    public HLGeoFence[] newArray(int size) {
      return new HLGeoFence[size];
    }
  };
}
