/*
 * Immutable DogScreen value whose sole state is a non-null Dog, and equals and hashCode are driven
 * entirely by it.
 */
package ee.galrazo.app.android.application.dog;

import ee.galrazo.app.android.model.Dog;

final class AutoValue_DogScreen extends DogScreen {

  private final Dog dog;

  AutoValue_DogScreen(
      Dog dog) {
    // Null is refused here, so later methods never need to check dog.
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
    return "DogScreen{"
         + "dog=" + dog
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through that.dog(), so other DogScreen subclasses can be equal too.
    if (o instanceof DogScreen) {
      DogScreen that = (DogScreen) o;
      return (this.dog.equals(that.dog()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Starts from 1 times 1000003, then XORs in the dog's hash.
    h *= 1000003;
    h ^= dog.hashCode();
    return h;
  }
}
