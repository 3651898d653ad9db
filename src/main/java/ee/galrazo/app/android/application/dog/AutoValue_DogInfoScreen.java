/*
 * Immutable DogInfoScreen value that holds only a non-null Dog, and equality and hash depend on
 * that dog alone.
 */
package ee.galrazo.app.android.application.dog;

import ee.galrazo.app.android.model.Dog;

final class AutoValue_DogInfoScreen extends DogInfoScreen {

  private final Dog dog;

  AutoValue_DogInfoScreen(
      Dog dog) {
    // Rejecting null lets equals and hashCode call methods on dog without checks.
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
    return "DogInfoScreen{"
         + "dog=" + dog
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DogInfoScreen is compared through its dog() accessor, not just instances of this class.
    if (o instanceof DogInfoScreen) {
      DogInfoScreen that = (DogInfoScreen) o;
      return (this.dog.equals(that.dog()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // With a dog hash of 0 the result is 1 * 1000003 ^ 0 = 1000003.
    h *= 1000003;
    h ^= dog.hashCode();
    return h;
  }
}
