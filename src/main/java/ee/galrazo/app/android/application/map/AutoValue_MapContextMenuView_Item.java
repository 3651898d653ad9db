/*
 * Immutable context-menu item identified only by a string resource id. No null check is needed
 * because the field is a primitive int.
 */
package ee.galrazo.app.android.application.map;

import androidx.annotation.StringRes;

final class AutoValue_MapContextMenuView_Item extends MapContextMenuView.Item {

  private final int textRes;

  AutoValue_MapContextMenuView_Item(
      int textRes) {
    this.textRes = textRes;
  }

  @StringRes
  @Override
  int textRes() {
    return textRes;
  }

  @Override
  public String toString() {
    return "Item{"
        + "textRes=" + textRes
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MapContextMenuView.Item) {
      MapContextMenuView.Item that = (MapContextMenuView.Item) o;
      return (this.textRes == that.textRes());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is 1000003 ^ textRes. For example, textRes 5 turns the low bits of 1000003, which
    // end in 0011, into 0110, giving 1000006.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= textRes;
    return h$;
  }

}
