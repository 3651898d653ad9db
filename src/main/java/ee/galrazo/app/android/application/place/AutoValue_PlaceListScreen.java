/*
 * Provides the concrete PlaceListScreen. Its package-private constructor keeps creation in this
 * package, and with no fields, all instances behave alike.
 */
package ee.galrazo.app.android.application.place;

/**
 * Value class for PlaceListScreen. It has no properties, so every PlaceListScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_PlaceListScreen extends PlaceListScreen {

  AutoValue_PlaceListScreen() {
  }

  @Override
  public String toString() {
    return "PlaceListScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails the type test and returns false.
    if (o instanceof PlaceListScreen) {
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
