/*
 * Immutable DogUpdateScreen value carrying exactly one non-null Dog, and two screens are equal
 * when their dogs are equal.
 */
package ee.galrazo.app.android.application.dog;

import ee.galrazo.app.android.model.Dog;

final class AutoValue_DogUpdateScreen extends DogUpdateScreen {

  private final Dog dog;

  AutoValue_DogUpdateScreen(
      Dog dog) {
    // The constructor is the only place dog is set, and it never accepts null.
    if (dog == null) {
      throw new NullPointerException("Null dog");
    }
    this.dog = dog;
  }

  @Override
  protected Dog dog() {
    return dog;
  }

  public String toString() {
    return "DogUpdateScreen{"
         + "dog=" + dog
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Works for any DogUpdateScreen, because the other side is read through dog().
    if (o instanceof DogUpdateScreen) {
      DogUpdateScreen that = (DogUpdateScreen) o;
      return (this.dog.equals(that.dog()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Example: if dog.hashCode() is 5, the result is 1000003 ^ 5 = 1000006.
    h ^= dog.hashCode();
    return h;
  }
}
