/*
 * Value implementation of PermissionsScreen that holds one flag; equality and hashing depend only
 * on that flag.
 */
package ee.galrazo.app.android.application.home;

final class AutoValue_PermissionsScreen extends PermissionsScreen {
  private final boolean doNotAskAgain;

  AutoValue_PermissionsScreen(
      final boolean doNotAskAgain) {
    this.doNotAskAgain = doNotAskAgain;
  }

  @Override
  protected boolean isDoNotAskAgain() {
    return this.doNotAskAgain;
  }

  @Override
  public String toString() {
    return "PermissionsScreen{"
        + "doNotAskAgain=" + doNotAskAgain
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PermissionsScreen is compared through its accessor, not only instances of this class.
    if (o instanceof PermissionsScreen) {
      PermissionsScreen that = (PermissionsScreen) o;
      return (this.doNotAskAgain == that.isDoNotAskAgain());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: for true, 1 * 1000003 = 1000003, then XOR 1231 (Boolean.hashCode(true)) gives
    // 1001100. For false, XOR 1237 gives 1001110.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (doNotAskAgain) ? 1231 : 1237;
    return h$;
  }
}
