/*
 * Provides the concrete TrackerCreateScreen. Its package-private constructor restricts creation to
 * this package, and with no fields, printing and comparison ignore state.
 */
package ee.galrazo.app.android.application.tracker;

/**
 * Value class for TrackerCreateScreen. It has no properties, so every TrackerCreateScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_TrackerCreateScreen extends TrackerCreateScreen {

  AutoValue_TrackerCreateScreen() {
  }

  @Override
  public String toString() {
    return "TrackerCreateScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails the instanceof test and returns false.
    if (o instanceof TrackerCreateScreen) {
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
