/*
 * Holds a single non-null name for DogUpdateView.Data and compares, hashes and prints by that
 * string alone.
 */
package ee.galrazo.app.android.application.dog;

/**
 * Form state of DogUpdateView: only the trimmed name.
 */
final class AutoValue_DogUpdateView_Data extends DogUpdateView.Data {

  private final String name;

  AutoValue_DogUpdateView_Data(
      String name) {
    // Null is rejected at construction, so equals and hashCode can call methods on name without
    // checks.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  protected String name() {
    return name;
  }

  @Override
  public String toString() {
    return "Data{"
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DogUpdateView.Data) {
      DogUpdateView.Data that = (DogUpdateView.Data) o;
      // The other side is read through name(), so any DogUpdateView.Data subclass with an equal
      // name matches.
      return (this.name.equals(that.name()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplying 1 by 1000003 and then XOR-ing in the name's hash gives equal values for equal
    // names, which keeps hashCode consistent with equals.
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

}
