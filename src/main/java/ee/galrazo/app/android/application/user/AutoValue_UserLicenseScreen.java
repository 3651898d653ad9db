/*
 * Concrete UserLicenseScreen with no state, so its equality and hashing make any two instances
 * interchangeable.
 */
package ee.galrazo.app.android.application.user;

/**
 * Value class for UserLicenseScreen. It has no properties, so every UserLicenseScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_UserLicenseScreen extends UserLicenseScreen {

  AutoValue_UserLicenseScreen() {
  }

  @Override
  public String toString() {
    return "UserLicenseScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UserLicenseScreen counts as equal, including another subclass, which matches the
    // constant hash code 1.
    if (o instanceof UserLicenseScreen) {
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
