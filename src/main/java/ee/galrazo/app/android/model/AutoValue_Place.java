/*
 * Holds a value of ten properties, including a list of strings, a Place.Type and two optional
 * fields, latLng and geoJson. The package-private constructor rejects null for every other
 * reference property, so equals and hashCode guard against null only for latLng and geoJson.
 * Equality and hashing cover all ten fields.
 */
package ee.galrazo.app.android.model;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

final class AutoValue_Place extends Place {

  private final String id;
  private final String creatorPhoneNo;
  private final long createdAt;
  /**
   * Stored as passed, so later changes to the given list change this value's equality and hash.
   */
  private final List<String> sharedPhoneNos;
  private final String owner;
  private final String notes;
  private final Place.Type type;
  /**
   * latLng and geoJson may be null, unlike the other reference fields, and nothing here requires
   * either one to be set.
   */
  private final LatLng latLng;
  private final String geoJson;
  private final boolean deleted;

  /**
   * Each required reference is checked in parameter order, so when several are null the message
   * names only the first. For example, with owner and type both null it reports "Null owner".
   */
  AutoValue_Place(
      String id,
      String creatorPhoneNo,
      long createdAt,
      List<String> sharedPhoneNos,
      String owner,
      String notes,
      Place.Type type,
      @Nullable LatLng latLng,
      @Nullable String geoJson,
      boolean deleted) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (creatorPhoneNo == null) {
      throw new NullPointerException("Null creatorPhoneNo");
    }
    this.creatorPhoneNo = creatorPhoneNo;
    this.createdAt = createdAt;
    if (sharedPhoneNos == null) {
      throw new NullPointerException("Null sharedPhoneNos");
    }
    this.sharedPhoneNos = sharedPhoneNos;
    if (owner == null) {
      throw new NullPointerException("Null owner");
    }
    this.owner = owner;
    if (notes == null) {
      throw new NullPointerException("Null notes");
    }
    this.notes = notes;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.latLng = latLng;
    this.geoJson = geoJson;
    this.deleted = deleted;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String creatorPhoneNo() {
    return creatorPhoneNo;
  }

  @Override
  public long createdAt() {
    return createdAt;
  }

  @Override
  public List<String> sharedPhoneNos() {
    return sharedPhoneNos;
  }

  @Override
  public String owner() {
    return owner;
  }

  @Override
  public String notes() {
    return notes;
  }

  @Override
  public Place.Type type() {
    return type;
  }

  @Nullable
  @Override
  public LatLng latLng() {
    return latLng;
  }

  @Nullable
  @Override
  public String geoJson() {
    return geoJson;
  }

  @Override
  public boolean deleted() {
    return deleted;
  }

  @Override
  public String toString() {
    return "Place{"
        + "id=" + id + ", "
        + "creatorPhoneNo=" + creatorPhoneNo + ", "
        + "createdAt=" + createdAt + ", "
        + "sharedPhoneNos=" + sharedPhoneNos + ", "
        + "owner=" + owner + ", "
        + "notes=" + notes + ", "
        + "type=" + type + ", "
        + "latLng=" + latLng + ", "
        + "geoJson=" + geoJson + ", "
        + "deleted=" + deleted
        + "}";
  }

  /**
   * Accepts any Place. latLng and geoJson match when both are null or when their equals agrees,
   * and sharedPhoneNos is compared element by element in order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Place) {
      Place that = (Place) o;
      return (this.id.equals(that.id()))
           && (this.creatorPhoneNo.equals(that.creatorPhoneNo()))
           && (this.createdAt == that.createdAt())
           && (this.sharedPhoneNos.equals(that.sharedPhoneNos()))
           && (this.owner.equals(that.owner()))
           && (this.notes.equals(that.notes()))
           && (this.type.equals(that.type()))
           && ((this.latLng == null) ? (that.latLng() == null) : this.latLng.equals(that.latLng()))
           && ((this.geoJson == null) ? (that.geoJson() == null) : this.geoJson.equals(that.geoJson()))
           && (this.deleted == that.deleted());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= creatorPhoneNo.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt >>> 32) ^ createdAt;
    h$ *= 1000003;
    h$ ^= sharedPhoneNos.hashCode();
    h$ *= 1000003;
    h$ ^= owner.hashCode();
    h$ *= 1000003;
    h$ ^= notes.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    // A null optional field adds 0 after the multiply step, which matches equals treating two
    // nulls as equal.
    h$ ^= (latLng == null) ? 0 : latLng.hashCode();
    h$ *= 1000003;
    h$ ^= (geoJson == null) ? 0 : geoJson.hashCode();
    h$ *= 1000003;
    // deleted adds 1231 when true and 1237 when false, the values Boolean.hashCode uses.
    h$ ^= deleted ? 1231 : 1237;
    return h$;
  }

}
