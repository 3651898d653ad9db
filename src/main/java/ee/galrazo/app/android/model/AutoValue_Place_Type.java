/*
 * Holds a place type's key and two drawable resource ids as an immutable value; equality and hash
 * cover all three fields. equals accepts any Place.Type and compares through its accessors.
 */
package ee.galrazo.app.android.model;

/**
 * Place type value: the key and its two drawable ids. PATH and AREA share DEFAULT's key, so
 * only the drawables tell them apart.
 */
final class AutoValue_Place_Type extends Place.Type {

  private final String key;
  private final int drawable;
  private final int mapDrawable;

  AutoValue_Place_Type(
      String key,
      int drawable,
      int mapDrawable) {
    // A null key fails here at construction, so equals and hashCode can call methods on key
    // without null checks.
    if (key == null) {
      throw new NullPointerException("Null key");
    }
    this.key = key;
    this.drawable = drawable;
    this.mapDrawable = mapDrawable;
  }

  @Override
  public String key() {
    return key;
  }

  @Override
  public int drawable() {
    return drawable;
  }

  @Override
  public int mapDrawable() {
    return mapDrawable;
  }

  @Override
  public String toString() {
    return "Type{"
        + "key=" + key + ", "
        + "drawable=" + drawable + ", "
        + "mapDrawable=" + mapDrawable
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Place.Type) {
      Place.Type that = (Place.Type) o;
      return (this.key.equals(that.key()))
           && (this.drawable == that.drawable())
           && (this.mapDrawable == that.mapDrawable());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each step multiplies by 1000003 and XORs in the next field, so field order changes the
    // result; int overflow simply wraps.
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    h$ ^= drawable;
    h$ *= 1000003;
    h$ ^= mapDrawable;
    return h$;
  }

}
