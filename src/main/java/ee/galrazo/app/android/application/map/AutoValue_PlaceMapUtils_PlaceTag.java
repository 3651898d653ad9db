/*
 * Wraps a non-null place id as a map marker tag, and derives equality, hashing and text from that
 * string alone.
 */
package ee.galrazo.app.android.application.map;

/**
 * Marker tag that carries only a place id. Two tags with the same id are equal.
 */
final class AutoValue_PlaceMapUtils_PlaceTag extends PlaceMapUtils.PlaceTag {

  private final String id;

  AutoValue_PlaceMapUtils_PlaceTag(
      String id) {
    // Rejecting null here lets equals and hashCode use id directly.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
  }

  @Override
  String id() {
    return id;
  }

  @Override
  public String toString() {
    return "PlaceTag{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PlaceMapUtils.PlaceTag) {
      PlaceMapUtils.PlaceTag that = (PlaceMapUtils.PlaceTag) o;
      // The other side is read through id(), so any PlaceTag subclass with the same id is equal.
      return (this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    return h$;
  }

}
