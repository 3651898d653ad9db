/*
 * Concrete UserVerifyScreen carrying one required User, with value equality, so two screens for
 * equal users are the same.
 */
package ee.galrazo.app.android.application.user;

import ee.galrazo.app.android.model.User;

/**
 * Holds the user to verify; equality and hash come only from it.
 */
final class AutoValue_UserVerifyScreen extends UserVerifyScreen {

  private final User user;

  AutoValue_UserVerifyScreen(
      User user) {
    // Rejecting null here lets equals, hashCode and toString use the user without checks.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
  }

  @Override
  protected User user() {
    return user;
  }

  @Override
  public String toString() {
    return "UserVerifyScreen{"
        + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserVerifyScreen) {
      UserVerifyScreen that = (UserVerifyScreen) o;
      return (this.user.equals(that.user()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // The seed 1 is multiplied by 1000003 and then XORed with the user's hash, so a user hash of 5
    // gives 1000006.
    h$ *= 1000003;
    h$ ^= user.hashCode();
    return h$;
  }

}
