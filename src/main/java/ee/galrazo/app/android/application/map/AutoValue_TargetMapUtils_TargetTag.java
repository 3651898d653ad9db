/*
 * Provides the concrete TargetTag through a package-private constructor. Because it holds nothing,
 * all instances are interchangeable and hash to 1.
 */
package ee.galrazo.app.android.application.map;

/**
 * Marker tag with no properties. Any two TargetTags are equal.
 */
final class AutoValue_TargetMapUtils_TargetTag extends TargetMapUtils.TargetTag {

  AutoValue_TargetMapUtils_TargetTag() {
  }

  @Override
  public String toString() {
    return "TargetTag{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof, giving false.
    if (o instanceof TargetMapUtils.TargetTag) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    return h$;
  }

}
