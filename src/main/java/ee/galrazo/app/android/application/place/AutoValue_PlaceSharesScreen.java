/*
 * Immutable PlaceSharesScreen holding a non-null list of phone numbers; equality and hashing
 * follow the list, so both order and duplicates matter.
 */
package ee.galrazo.app.android.application.place;

import java.util.List;

final class AutoValue_PlaceSharesScreen extends PlaceSharesScreen {

  private final java.util.List<String> phoneNos;

  AutoValue_PlaceSharesScreen(java.util.List<String> phoneNos) {
    if (phoneNos == null) {
      throw new NullPointerException("Null phoneNos");
    }
    // The list is stored as given, so later changes the caller makes to it show in phoneNos,
    // equals and hashCode.
    this.phoneNos = phoneNos;
  }

  @Override
  protected List<String> phoneNos() {
    return phoneNos;
  }

  @Override public String toString() {
    return "PlaceSharesScreen{"
        + "phoneNos=" + phoneNos
        + "}";
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PlaceSharesScreen and compares through its accessor, not only instances of this
    // class.
    if (o instanceof PlaceSharesScreen) {
      PlaceSharesScreen that = (PlaceSharesScreen) o;
      return this.phoneNos.equals(that.phoneNos());
    }
    return false;
  }

  @Override public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.phoneNos.hashCode();
    return h;
  }

}
