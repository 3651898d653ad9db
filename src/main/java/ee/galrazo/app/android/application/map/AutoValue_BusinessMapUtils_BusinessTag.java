/*
 * Wraps a non-null business id as a map marker tag, and derives its equality, hashing and text
 * from that id string.
 */
package ee.galrazo.app.android.application.map;

/**
 * Marker tag that carries only a business id. Two tags with the same id are equal.
 */
final class AutoValue_BusinessMapUtils_BusinessTag extends BusinessMapUtils.BusinessTag {

  private final String id;

  AutoValue_BusinessMapUtils_BusinessTag(
      String id) {
    // Null is rejected here so that later calls on id need no checks.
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
    return "BusinessTag{"
        + "id=" + id
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BusinessMapUtils.BusinessTag) {
      BusinessMapUtils.BusinessTag that = (BusinessMapUtils.BusinessTag) o;
      // The other tag is read through id(), so any BusinessTag subclass with an equal id matches.
      return (this.id.equals(that.id()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Equal ids give equal hashes, which keeps tags usable as map keys.
    h$ ^= id.hashCode();
    return h$;
  }

}
