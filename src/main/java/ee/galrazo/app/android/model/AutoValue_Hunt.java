/*
 * Holds a value of a User, a code string and a long createdAt in final fields, with equality and
 * hashing over all three.
 */
package ee.galrazo.app.android.model;

final class AutoValue_Hunt extends Hunt {

  private final User user;
  private final String code;
  private final long createdAt;

  /**
   * Throws NullPointerException naming the field as soon as user or code is null, which lets
   * equals and hashCode dereference both without checks. createdAt is a primitive and needs no
   * check.
   */
  AutoValue_Hunt(
      User user,
      String code,
      long createdAt) {
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    this.createdAt = createdAt;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public long createdAt() {
    return createdAt;
  }

  @Override
  public String toString() {
    return "Hunt{"
        + "user=" + user + ", "
        + "code=" + code + ", "
        + "createdAt=" + createdAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Hunt) {
      Hunt that = (Hunt) o;
      return (this.user.equals(that.user()))
           && (this.code.equals(that.code()))
           && (this.createdAt == that.createdAt());
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR folding, and reduces createdAt to an int by XORing
   * its two 32-bit halves.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= user.hashCode();
    h$ *= 1000003;
    h$ ^= code.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt >>> 32) ^ createdAt;
    return h$;
  }

}
