/*
 * Holds a value of seventeen properties: eleven strings, two longs, a boolean, an
 * android.location.Location and two lists of Location. Only the nested Builder can create one,
 * because the constructor is private, and build() throws unless every property has been set.
 * equals and hashCode take in every field, including both lists. Equality therefore depends on the
 * order and contents of those lists and on how Location itself defines equality.
 */
package ee.galrazo.app.android.model;

import android.location.Location;

import java.util.List;

final class AutoValue_HuntLocation extends HuntLocation {

  /**
   * Every field is final and, given build()'s checks, never null. equals and hashCode depend on
   * that, since they call methods on each reference field without checking it.
   */
  private final String huntCode;
  /**
   * The Location is kept by the reference passed in. Changing that object afterwards changes what
   * this value's equals and hashCode see.
   */
  private final Location location;
  private final String role;
  private final String name;
  private final String phoneNo;
  private final long updatedAt;
  private final String deviceId;
  /**
   * The list is stored as passed, not copied, so any later change to it shows through this value,
   * including its equality and hash.
   */
  private final List<Location> tail;
  private final boolean showPath;
  /**
   * Kept by reference in the same way as tail.
   */
  private final List<Location> path;
  private final String ownerPhone;
  private final String voltage;
  /**
   * A primitive long, so an instance always has a value. The builder holds it boxed so it can tell
   * whether it was ever set.
   */
  private final long validUntil;
  private final String fwUpdateVersion;
  private final String fwVersion;
  private final String gpsSignal;
  private final String gsmSignal;

  /**
   * Has no checks of its own. Its only caller, Builder.build(), has already rejected every null,
   * and the long and boolean arguments arrive there by unboxing.
   */
  private AutoValue_HuntLocation(
      String huntCode,
      Location location,
      String role,
      String name,
      String phoneNo,
      long updatedAt,
      String deviceId,
      List<Location> tail,
      boolean showPath,
      List<Location> path,
      String ownerPhone,
      String voltage,
      long validUntil,
      String fwUpdateVersion,
      String fwVersion,
      String gpsSignal,
      String gsmSignal) {
    this.huntCode = huntCode;
    this.location = location;
    this.role = role;
    this.name = name;
    this.phoneNo = phoneNo;
    this.updatedAt = updatedAt;
    this.deviceId = deviceId;
    this.tail = tail;
    this.showPath = showPath;
    this.path = path;
    this.ownerPhone = ownerPhone;
    this.voltage = voltage;
    this.validUntil = validUntil;
    this.fwUpdateVersion = fwUpdateVersion;
    this.fwVersion = fwVersion;
    this.gpsSignal = gpsSignal;
    this.gsmSignal = gsmSignal;
  }

  @Override
  public String huntCode() {
    return huntCode;
  }

  @Override
  public Location location() {
    return location;
  }

  @Override
  public String role() {
    return role;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String phoneNo() {
    return phoneNo;
  }

  @Override
  public long updatedAt() {
    return updatedAt;
  }

  @Override
  public String deviceId() {
    return deviceId;
  }

  /**
   * Returns the stored list itself, the same object that was handed to the builder.
   */
  @Override
  public List<Location> tail() {
    return tail;
  }

  @Override
  public boolean showPath() {
    return showPath;
  }

  @Override
  public List<Location> path() {
    return path;
  }

  @Override
  public String ownerPhone() {
    return ownerPhone;
  }

  @Override
  public String voltage() {
    return voltage;
  }

  @Override
  public long validUntil() {
    return validUntil;
  }

  @Override
  public String fwUpdateVersion() {
    return fwUpdateVersion;
  }

  @Override
  public String fwVersion() {
    return fwVersion;
  }

  @Override
  public String gpsSignal() {
    return gpsSignal;
  }

  @Override
  public String gsmSignal() {
    return gsmSignal;
  }

  /**
   * Prints every field, including both lists element by element, so the string grows with the
   * length of path and tail.
   */
  @Override
  public String toString() {
    return "HuntLocation{"
        + "huntCode=" + huntCode + ", "
        + "location=" + location + ", "
        + "role=" + role + ", "
        + "name=" + name + ", "
        + "phoneNo=" + phoneNo + ", "
        + "updatedAt=" + updatedAt + ", "
        + "deviceId=" + deviceId + ", "
        + "tail=" + tail + ", "
        + "showPath=" + showPath + ", "
        + "path=" + path + ", "
        + "ownerPhone=" + ownerPhone + ", "
        + "voltage=" + voltage + ", "
        + "validUntil=" + validUntil + ", "
        + "fwUpdateVersion=" + fwUpdateVersion + ", "
        + "fwVersion=" + fwVersion + ", "
        + "gpsSignal=" + gpsSignal + ", "
        + "gsmSignal=" + gsmSignal
        + "}";
  }

  /**
   * Accepts any HuntLocation and compares all seventeen properties through the other object's
   * accessors. Lists match only with equal elements in the same order, so the same points in a
   * different order are unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HuntLocation) {
      HuntLocation that = (HuntLocation) o;
      return (this.huntCode.equals(that.huntCode()))
           && (this.location.equals(that.location()))
           && (this.role.equals(that.role()))
           && (this.name.equals(that.name()))
           && (this.phoneNo.equals(that.phoneNo()))
           && (this.updatedAt == that.updatedAt())
           && (this.deviceId.equals(that.deviceId()))
           && (this.tail.equals(that.tail()))
           && (this.showPath == that.showPath())
           && (this.path.equals(that.path()))
           && (this.ownerPhone.equals(that.ownerPhone()))
           && (this.voltage.equals(that.voltage()))
           && (this.validUntil == that.validUntil())
           && (this.fwUpdateVersion.equals(that.fwUpdateVersion()))
           && (this.fwVersion.equals(that.fwVersion()))
           && (this.gpsSignal.equals(that.gpsSignal()))
           && (this.gsmSignal.equals(that.gsmSignal()));
    }
    return false;
  }

  /**
   * Folds all seventeen fields with the multiply-by-1000003-then-XOR pattern. Each list hash
   * visits every element, so the cost grows with the size of tail and path.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= huntCode.hashCode();
    h$ *= 1000003;
    h$ ^= location.hashCode();
    h$ *= 1000003;
    h$ ^= role.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= phoneNo.hashCode();
    h$ *= 1000003;
    // Folds a long by XORing its upper and lower halves, and ^= narrows the result to an int. For
    // example, 0x200000003 gives 2 ^ 0x200000003 = 0x200000001, which adds 1.
    h$ ^= (updatedAt >>> 32) ^ updatedAt;
    h$ *= 1000003;
    h$ ^= deviceId.hashCode();
    h$ *= 1000003;
    h$ ^= tail.hashCode();
    h$ *= 1000003;
    // A boolean adds 1231 for true and 1237 for false, the same numbers Boolean.hashCode uses.
    h$ ^= showPath ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= path.hashCode();
    h$ *= 1000003;
    h$ ^= ownerPhone.hashCode();
    h$ *= 1000003;
    h$ ^= voltage.hashCode();
    h$ *= 1000003;
    h$ ^= (validUntil >>> 32) ^ validUntil;
    h$ *= 1000003;
    h$ ^= fwUpdateVersion.hashCode();
    h$ *= 1000003;
    h$ ^= fwVersion.hashCode();
    h$ *= 1000003;
    h$ ^= gpsSignal.hashCode();
    h$ *= 1000003;
    h$ ^= gsmSignal.hashCode();
    return h$;
  }

  /**
   * Collects values for a new HuntLocation. updatedAt, showPath and validUntil are boxed so that
   * null marks them as never set.
   */
  static final class Builder implements HuntLocation.Builder {
    private String huntCode;
    private Location location;
    private String role;
    private String name;
    private String phoneNo;
    private Long updatedAt;
    private String deviceId;
    private List<Location> tail;
    private Boolean showPath;
    private List<Location> path;
    private String ownerPhone;
    private String voltage;
    private Long validUntil;
    private String fwUpdateVersion;
    private String fwVersion;
    private String gpsSignal;
    private String gsmSignal;
    Builder() {
    }
    /**
     * Copies each property of an existing value. The Location and both lists are shared with the
     * source rather than duplicated, so changing them through one value affects the other.
     */
    Builder(HuntLocation source) {
      this.huntCode = source.huntCode();
      this.location = source.location();
      this.role = source.role();
      this.name = source.name();
      this.phoneNo = source.phoneNo();
      this.updatedAt = source.updatedAt();
      this.deviceId = source.deviceId();
      this.tail = source.tail();
      this.showPath = source.showPath();
      this.path = source.path();
      this.ownerPhone = source.ownerPhone();
      this.voltage = source.voltage();
      this.validUntil = source.validUntil();
      this.fwUpdateVersion = source.fwUpdateVersion();
      this.fwVersion = source.fwVersion();
      this.gpsSignal = source.gpsSignal();
      this.gsmSignal = source.gsmSignal();
    }
    /**
     * Like every setter here, it stores its argument unchecked, null included, and returns this
     * builder for chaining. Nulls are only reported in build().
     */
    @Override
    public HuntLocation.Builder setHuntCode(String huntCode) {
      this.huntCode = huntCode;
      return this;
    }
    @Override
    public HuntLocation.Builder setLocation(Location location) {
      this.location = location;
      return this;
    }
    @Override
    public HuntLocation.Builder setRole(String role) {
      this.role = role;
      return this;
    }
    @Override
    public HuntLocation.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public HuntLocation.Builder setPhoneNo(String phoneNo) {
      this.phoneNo = phoneNo;
      return this;
    }
    @Override
    public HuntLocation.Builder setUpdatedAt(long updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public HuntLocation.Builder setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }
    @Override
    public HuntLocation.Builder setTail(List<Location> tail) {
      this.tail = tail;
      return this;
    }
    @Override
    public HuntLocation.Builder setShowPath(boolean showPath) {
      this.showPath = showPath;
      return this;
    }
    @Override
    public HuntLocation.Builder setPath(List<Location> path) {
      this.path = path;
      return this;
    }
    @Override
    public HuntLocation.Builder setOwnerPhone(String ownerPhone) {
      this.ownerPhone = ownerPhone;
      return this;
    }
    @Override
    public HuntLocation.Builder setVoltage(String voltage) {
      this.voltage = voltage;
      return this;
    }
    @Override
    public HuntLocation.Builder setValidUntil(long validUntil) {
      this.validUntil = validUntil;
      return this;
    }
    @Override
    public HuntLocation.Builder setFwUpdateVersion(String fwUpdateVersion) {
      this.fwUpdateVersion = fwUpdateVersion;
      return this;
    }
    @Override
    public HuntLocation.Builder setFwVersion(String fwVersion) {
      this.fwVersion = fwVersion;
      return this;
    }
    @Override
    public HuntLocation.Builder setGpsSignal(String gpsSignal) {
      this.gpsSignal = gpsSignal;
      return this;
    }
    @Override
    public HuntLocation.Builder setGsmSignal(String gsmSignal) {
      this.gsmSignal = gsmSignal;
      return this;
    }
    /**
     * Collects the names of all unset properties in declaration order and throws one
     * IllegalStateException listing them. For example, a builder with only huntCode and location
     * set reports the other fifteen.
     */
    @Override
    public HuntLocation build() {
      String missing = "";
      if (this.huntCode == null) {
        missing += " huntCode";
      }
      if (this.location == null) {
        missing += " location";
      }
      if (this.role == null) {
        missing += " role";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.phoneNo == null) {
        missing += " phoneNo";
      }
      if (this.updatedAt == null) {
        missing += " updatedAt";
      }
      if (this.deviceId == null) {
        missing += " deviceId";
      }
      if (this.tail == null) {
        missing += " tail";
      }
      if (this.showPath == null) {
        missing += " showPath";
      }
      if (this.path == null) {
        missing += " path";
      }
      if (this.ownerPhone == null) {
        missing += " ownerPhone";
      }
      if (this.voltage == null) {
        missing += " voltage";
      }
      if (this.validUntil == null) {
        missing += " validUntil";
      }
      if (this.fwUpdateVersion == null) {
        missing += " fwUpdateVersion";
      }
      if (this.fwVersion == null) {
        missing += " fwVersion";
      }
      if (this.gpsSignal == null) {
        missing += " gpsSignal";
      }
      if (this.gsmSignal == null) {
        missing += " gsmSignal";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // updatedAt, showPath and validUntil unbox here, and the checks above ensure none of them is
      // null.
      return new AutoValue_HuntLocation(
          this.huntCode,
          this.location,
          this.role,
          this.name,
          this.phoneNo,
          this.updatedAt,
          this.deviceId,
          this.tail,
          this.showPath,
          this.path,
          this.ownerPhone,
          this.voltage,
          this.validUntil,
          this.fwUpdateVersion,
          this.fwVersion,
          this.gpsSignal,
          this.gsmSignal);
    }
  }

}
