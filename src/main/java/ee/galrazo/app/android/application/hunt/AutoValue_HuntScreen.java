/*
 * Provides the concrete HuntScreen, created only from this package, with no fields to print,
 * compare or hash.
 */
package ee.galrazo.app.android.application.hunt;

/**
 * Value class for HuntScreen. It has no properties, so every HuntScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_HuntScreen extends HuntScreen {

  AutoValue_HuntScreen() {
  }

  @Override
  public String toString() {
    return "HuntScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails this type test, so equals returns false.
    if (o instanceof HuntScreen) {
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
