/*
 * Provides the concrete TrackerListScreen. Only this package can create one, and with no fields,
 * any two instances are interchangeable.
 */
package ee.galrazo.app.android.application.tracker;

/**
 * Value class for TrackerListScreen. It has no properties, so every TrackerListScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_TrackerListScreen extends TrackerListScreen {

  AutoValue_TrackerListScreen() {
  }

  @Override
  public String toString() {
    return "TrackerListScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Null fails the instanceof test, so equals returns false for it.
    if (o instanceof TrackerListScreen) {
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
