/*
 * Provides the concrete LocaleScreen, built only inside this package, and compares and prints
 * without reading any state.
 */
package ee.galrazo.app.android.application.home;

/**
 * Value class for LocaleScreen. It has no properties, so every LocaleScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_LocaleScreen extends LocaleScreen {

  AutoValue_LocaleScreen() {
  }

  @Override
  public String toString() {
    return "LocaleScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof, so the method returns false.
    if (o instanceof LocaleScreen) {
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
