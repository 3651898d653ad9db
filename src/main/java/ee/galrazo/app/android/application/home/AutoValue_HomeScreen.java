/*
 * Provides the concrete HomeScreen, created only from this package through its package-private
 * constructor, with no fields to compare.
 */
package ee.galrazo.app.android.application.home;

/**
 * Value class for HomeScreen. It has no properties, so every HomeScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_HomeScreen extends HomeScreen {

  AutoValue_HomeScreen() {
  }

  @Override
  public String toString() {
    return "HomeScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails the type test and yields false.
    if (o instanceof HomeScreen) {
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
