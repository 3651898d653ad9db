/*
 * Immutable form data for PlaceUpdateView: place type, position, owner, notes and shared phone
 * numbers. Only type may be null; the constructor checks each other field and throws
 * NullPointerException naming it. equals compares all five fields and hashCode folds in the same
 * five, so the two stay consistent.
 */
package ee.galrazo.app.android.application.place;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

import ee.galrazo.app.android.model.Place;

import java.util.List;

final class AutoValue_PlaceUpdateView_Data extends PlaceUpdateView.Data {

  private final Place.Type type;
  private final com.google.android.gms.maps.model.LatLng latLng;
  private final String owner;
  private final String notes;
  private final java.util.List<String> sharedPhoneNos;

  AutoValue_PlaceUpdateView_Data(
      @Nullable Place.Type type,
      com.google.android.gms.maps.model.LatLng latLng,
      String owner,
      String notes,
      java.util.List<String> sharedPhoneNos) {
    // Stored before any check because a null type is allowed.
    this.type = type;
    if (latLng == null) {
      throw new NullPointerException("Null latLng");
    }
    this.latLng = latLng;
    if (owner == null) {
      throw new NullPointerException("Null owner");
    }
    this.owner = owner;
    if (notes == null) {
      throw new NullPointerException("Null notes");
    }
    this.notes = notes;
    if (sharedPhoneNos == null) {
      throw new NullPointerException("Null sharedPhoneNos");
    }
    this.sharedPhoneNos = sharedPhoneNos;
  }

  @Nullable
  @Override
  Place.Type type() {
    return type;
  }

  @Override
  LatLng latLng() {
    return latLng;
  }

  @Override
  String owner() {
    return owner;
  }

  @Override
  String notes() {
    return notes;
  }

  @Override
  java.util.List<String> sharedPhoneNos() {
    return sharedPhoneNos;
  }

  @Override
  public String toString() {
    return "Data{"
        + "type=" + type + ", "
        + "latLng=" + latLng + ", "
        + "owner=" + owner + ", "
        + "notes=" + notes + ", "
        + "sharedPhoneNos=" + sharedPhoneNos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlaceUpdateView.Data) {
      PlaceUpdateView.Data that = (PlaceUpdateView.Data) o;
      // The type comparison is null-safe: two nulls count as equal, while a null and a value do
      // not.
      return ((this.type == null) ? (that.type() == null) : this.type.equals(that.type()))
           && this.latLng.equals(that.latLng())
           && this.owner.equals(that.owner())
           && this.notes.equals(that.notes())
           && this.sharedPhoneNos.equals(that.sharedPhoneNos());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed as h = (h * 1000003) ^ fieldHash in declaration order, so reordering
    // changes the result; a null type adds 0, so after the first step h is 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= this.latLng.hashCode();
    h *= 1000003;
    h ^= this.owner.hashCode();
    h *= 1000003;
    h ^= this.notes.hashCode();
    h *= 1000003;
    h ^= this.sharedPhoneNos.hashCode();
    return h;
  }

}
