/*
 * Holds one three-cell table row and carries it through a Parcel: writeToParcel writes the cells
 * in order from field1 to field3, and CREATOR rebuilds a row through the Parcel constructor, which
 * reads them back in that same order. Rows compare and hash by all three cells.
 */
package ee.galrazo.app.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * One row of a dog's table (vaccines, medical cases, shows and so on): three text cells. The
 * first cell holds the date in the dated tables.
 */
public class DogTableObject implements Parcelable {

  private String field1;
  private String field2;
  private String field3;

  public DogTableObject(String field1, String field2, String field3) {
    this.field1 = field1;
    this.field2 = field2;
    this.field3 = field3;
  }

  /**
   * Must read in the order writeToParcel writes; changing one side alone shifts every cell into
   * the wrong field.
   */
  protected DogTableObject(Parcel in) {
    field1 = in.readString();
    field2 = in.readString();
    field3 = in.readString();
  }

  public String getField1() {
    return field1;
  }

  public String getField2() {
    return field2;
  }

  public String getField3() {
    return field3;
  }

  /**
   * Cell by cell, so Dog.equals, which compares these lists, sees equal rows as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DogTableObject)) return false;
    DogTableObject that = (DogTableObject) o;
    // Objects.equals lets a null cell match a null cell.
    return Objects.equals(field1, that.field1)
        && Objects.equals(field2, that.field2)
        && Objects.equals(field3, that.field3);
  }

  @Override
  public int hashCode() {
    // Hashes the same cells equals compares, so equal rows hash alike.
    return Objects.hash(field1, field2, field3);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(field1);
    dest.writeString(field2);
    dest.writeString(field3);
  }

  @Override
  public int describeContents() {
    // 0 because the row holds only strings and no file descriptors.
    return 0;
  }

  public static final Creator<DogTableObject> CREATOR = new Creator<DogTableObject>() {
    @Override
    public DogTableObject createFromParcel(Parcel in) {
      return new DogTableObject(in);
    }

    @Override
    public DogTableObject[] newArray(int size) {
      return new DogTableObject[size];
    }
  };
}
