/*
 * Provides the concrete DogCreateScreen. Its constructor is package-private, so only code in this
 * package creates one, and with no fields toString always prints an empty pair of braces.
 */
package ee.galrazo.app.android.application.dog;

/**
 * Value class for DogCreateScreen. It has no properties, so every DogCreateScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_DogCreateScreen extends DogCreateScreen {

  AutoValue_DogCreateScreen() {
  }

  @Override
  public String toString() {
    return "DogCreateScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This is only a type test, so a null argument fails it and the method returns false.
    if (o instanceof DogCreateScreen) {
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
