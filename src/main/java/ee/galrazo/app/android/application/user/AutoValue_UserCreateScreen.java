/*
 * Concrete UserCreateScreen with no state, so its equality and hashing make any two instances
 * interchangeable.
 */
package ee.galrazo.app.android.application.user;

/**
 * Value class for UserCreateScreen. It has no properties, so every UserCreateScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_UserCreateScreen extends UserCreateScreen {

  AutoValue_UserCreateScreen() {
  }

  @Override
  public String toString() {
    return "UserCreateScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any UserCreateScreen counts as equal, including another subclass, which matches the constant
    // hash code 1.
    if (o instanceof UserCreateScreen) {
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
