/*
 * Provides the concrete DogListScreen. Its package-private constructor limits creation to this
 * package, and having no fields, it compares by type alone.
 */
package ee.galrazo.app.android.application.dog;

/**
 * Value class for DogListScreen. It has no properties, so every DogListScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_DogListScreen extends DogListScreen {

  AutoValue_DogListScreen() {
  }

  @Override
  public String toString() {
    return "DogListScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof and falls through to false.
    if (o instanceof DogListScreen) {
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
