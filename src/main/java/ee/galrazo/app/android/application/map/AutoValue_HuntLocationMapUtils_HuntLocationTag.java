/*
 * Immutable marker tag that carries only a non-null device id. Two tags are equal exactly when
 * their device id strings are equal.
 */
package ee.galrazo.app.android.application.map;

final class AutoValue_HuntLocationMapUtils_HuntLocationTag extends HuntLocationMapUtils.HuntLocationTag {

  private final String deviceId;

  AutoValue_HuntLocationMapUtils_HuntLocationTag(
      String deviceId) {
    if (deviceId == null) {
      throw new NullPointerException("Null deviceId");
    }
    this.deviceId = deviceId;
  }

  @Override
  String deviceId() {
    return deviceId;
  }

  @Override
  public String toString() {
    return "HuntLocationTag{"
        + "deviceId=" + deviceId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any HuntLocationTag implementation qualifies, and it is compared through its deviceId()
    // accessor.
    if (o instanceof HuntLocationMapUtils.HuntLocationTag) {
      HuntLocationMapUtils.HuntLocationTag that = (HuntLocationMapUtils.HuntLocationTag) o;
      return (this.deviceId.equals(that.deviceId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the hash is 1000003 XOR deviceId.hashCode(), so equal ids give equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= deviceId.hashCode();
    return h$;
  }

}
