/*
 * Immutable name, role and notes strings, serving as the concrete TrackerUpdateView.Data, compared
 * and hashed by content. All three must be non-null, though empty strings pass the checks.
 */
package ee.galrazo.app.android.application.tracker;

final class AutoValue_TrackerUpdateView_Data extends TrackerUpdateView.Data {

  private final String name;
  private final String role;
  private final String notes;

  AutoValue_TrackerUpdateView_Data(
      String name,
      String role,
      String notes) {
    // Only null is rejected, checked in parameter order; an empty or blank name, role or notes
    // value is stored as given.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (role == null) {
      throw new NullPointerException("Null role");
    }
    this.role = role;
    if (notes == null) {
      throw new NullPointerException("Null notes");
    }
    this.notes = notes;
  }

  @Override
  protected String name() {
    return name;
  }

  @Override
  protected String role() {
    return role;
  }

  @Override
  protected String notes() {
    return notes;
  }

  @Override
  public String toString() {
    return "Data{"
         + "name=" + name + ", "
         + "role=" + role + ", "
         + "notes=" + notes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TrackerUpdateView.Data) {
      TrackerUpdateView.Data that = (TrackerUpdateView.Data) o;
      // String.equals compares characters exactly, so values that differ only in case or
      // surrounding whitespace are unequal.
      return (this.name.equals(that.name()))
           && (this.role.equals(that.role()))
           && (this.notes.equals(that.notes()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // The three string hashes combine as h = (h * 1000003) ^ hash, starting from 1 with int
    // overflow wrapping; because of the ordering, swapping differing name and role values usually
    // changes the hash.
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.role.hashCode();
    h *= 1000003;
    h ^= this.notes.hashCode();
    return h;
  }

}
