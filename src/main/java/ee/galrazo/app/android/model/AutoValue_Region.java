/*
 * An immutable value made of a region code, a numeric calling code and a display name, with
 * field-by-field equals, hashCode and toString. Comparison goes through Region's accessors, so it
 * matches any Region that holds equal values.
 */
package ee.galrazo.app.android.model;

/**
 * Immutable region value. The two strings are required; the display name is computed by
 * Region.create.
 */
final class AutoValue_Region extends Region {

  private final String region;
  private final int countryCode;
  private final String countryDisplayName;

  AutoValue_Region(
      String region,
      int countryCode,
      String countryDisplayName) {
    // Both strings are null-checked before the constructor can return, so equals and hashCode can
    // dereference them without checks.
    if (region == null) {
      throw new NullPointerException("Null region");
    }
    this.region = region;
    this.countryCode = countryCode;
    if (countryDisplayName == null) {
      throw new NullPointerException("Null countryDisplayName");
    }
    this.countryDisplayName = countryDisplayName;
  }

  @Override
  public String region() {
    return region;
  }

  @Override
  public int countryCode() {
    return countryCode;
  }

  @Override
  public String countryDisplayName() {
    return countryDisplayName;
  }

  @Override
  public String toString() {
    return "Region{"
        + "region=" + region + ", "
        + "countryCode=" + countryCode + ", "
        + "countryDisplayName=" + countryDisplayName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Region) {
      Region that = (Region) o;
      // countryCode compares as an int. The strings compare with equals, so letter case matters:
      // "ee" does not equal "EE".
      return (this.region.equals(that.region()))
           && (this.countryCode == that.countryCode())
           && (this.countryDisplayName.equals(that.countryDisplayName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= region.hashCode();
    h$ *= 1000003;
    h$ ^= countryCode;
    h$ *= 1000003;
    h$ ^= countryDisplayName.hashCode();
    return h$;
  }

}
