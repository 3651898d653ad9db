/*
 * Concrete UserUpdateScreen carrying one required User, with value equality, so two screens for
 * equal users are the same.
 */
package ee.galrazo.app.android.application.user;

import ee.galrazo.app.android.model.User;

/**
 * Holds the user to edit; equality and hash come only from it.
 */
final class AutoValue_UserUpdateScreen extends UserUpdateScreen {

  private final User user;

  AutoValue_UserUpdateScreen(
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
    return "UserUpdateScreen{"
        + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserUpdateScreen) {
      UserUpdateScreen that = (UserUpdateScreen) o;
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
