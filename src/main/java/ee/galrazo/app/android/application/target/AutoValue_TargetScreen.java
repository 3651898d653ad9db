/*
 * Provides the concrete TargetScreen, created only from this package, with nothing to compare
 * beyond its type.
 */
package ee.galrazo.app.android.application.target;

/**
 * Value class for TargetScreen. It has no properties, so every TargetScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_TargetScreen extends TargetScreen {

  AutoValue_TargetScreen() {
  }

  @Override
  public String toString() {
    return "TargetScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof and yields false.
    if (o instanceof TargetScreen) {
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
