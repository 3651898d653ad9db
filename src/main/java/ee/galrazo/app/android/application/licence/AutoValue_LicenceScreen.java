/*
 * Provides the concrete LicenceScreen. Its package-private constructor keeps creation inside this
 * package, and with no fields, instances differ in nothing.
 */
package ee.galrazo.app.android.application.licence;

/**
 * Value class for LicenceScreen. It has no properties, so every LicenceScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_LicenceScreen extends LicenceScreen {

  AutoValue_LicenceScreen() {
  }

  @Override
  public String toString() {
    return "LicenceScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof and returns false.
    if (o instanceof LicenceScreen) {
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
