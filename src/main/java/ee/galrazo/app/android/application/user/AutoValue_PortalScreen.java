/*
 * Concrete PortalScreen with no state, so its equality and hashing make any two instances
 * interchangeable.
 */
package ee.galrazo.app.android.application.user;

/**
 * Value class for PortalScreen. It has no properties, so every PortalScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_PortalScreen extends PortalScreen {

  AutoValue_PortalScreen() {
  }

  @Override
  public String toString() {
    return "PortalScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PortalScreen counts as equal, including another subclass, which matches the constant
    // hash code 1.
    if (o instanceof PortalScreen) {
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
