/*
 * Represents a map place with an id, coordinates, type, title, notes and a Uri, whose identity is
 * its id alone. It implements Parcelable by hand: writeToParcel writes the six values in a fixed
 * order, and CREATOR reads them back in that same order through create.
 */
package ee.galrazo.app.android.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Business implements Parcelable {

  public abstract String id();

  public abstract LatLng latLng();

  public abstract String type();

  public abstract String title();

  public abstract String notes();

  public abstract Uri uri();

  public static Business create(String id,
      LatLng latLng,
      String type,
      String title,
      String notes,
      Uri uri) {
    return new AutoValue_Business(id, latLng, type, title, notes, uri);
  }

  @Override
  public boolean equals(Object obj) {
    // Equality and hashCode use only id, so two places with the same id but different titles or
    // coordinates count as one, for example in a HashSet.
    return this == obj || (obj != null && obj instanceof Business && id().equals(((Business) obj).id()));
  }

  @Override
  public int hashCode() {
    return id().hashCode();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.id());
    // LatLng and Uri write themselves inline, so the reader must call their CREATORs at exactly
    // these positions.
    latLng().writeToParcel(dest, flags);
    dest.writeString(this.type());
    dest.writeString(this.title());
    dest.writeString(this.notes());
    uri().writeToParcel(dest, flags);
  }

  public static final Parcelable.Creator<Business> CREATOR = new ClassLoaderCreator<Business>() {
    @Override
    public Business createFromParcel(Parcel source, ClassLoader classLoader) {
      return Business.create(
          source.readString(),
          LatLng.CREATOR.createFromParcel(source),
          source.readString(),
          source.readString(),
          source.readString(),
          Uri.CREATOR.createFromParcel(source)
      );
    }

    @Override
    public Business createFromParcel(Parcel source) {
      return createFromParcel(source, null);
    }

    @Override
    public Business[] newArray(int size) {
      return new Business[size];
    }
  };
}
