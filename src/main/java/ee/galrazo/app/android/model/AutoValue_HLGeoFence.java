/*
 * Holds a value of ten properties (six strings, two doubles, an int and a long) that can only be
 * created through the nested Builder, because the constructor is private. The Builder collects
 * values through chained setters, or copies them from an existing HLGeoFence. Its build() throws
 * unless every property has been set. Equality and hashing cover all ten fields, so values with
 * the same contents match in hash-based collections.
 */
package ee.galrazo.app.android.model;

final class AutoValue_HLGeoFence extends HLGeoFence {

  /**
   * All fields are final. The only caller of the constructor is build(), which rejects nulls, so
   * none of these strings is ever null. equals and hashCode rely on that and call methods on them
   * directly.
   */
  private final String id;
  private final String name;
  private final String ownerTelNo;
  private final String attachedTrackerIMEI;
  private final String attachedTrackerPhone;
  private final String attachedTrackerName;
  private final double latitude;
  private final double longitude;
  private final int diameter;
  private final long createdAt;

  /**
   * Performs no null checks of its own and depends on Builder.build() having checked every
   * property first.
   */
  private AutoValue_HLGeoFence(
      String id,
      String name,
      String ownerTelNo,
      String attachedTrackerIMEI,
      String attachedTrackerPhone,
      String attachedTrackerName,
      double latitude,
      double longitude,
      int diameter,
      long createdAt) {
    this.id = id;
    this.name = name;
    this.ownerTelNo = ownerTelNo;
    this.attachedTrackerIMEI = attachedTrackerIMEI;
    this.attachedTrackerPhone = attachedTrackerPhone;
    this.attachedTrackerName = attachedTrackerName;
    this.latitude = latitude;
    this.longitude = longitude;
    this.diameter = diameter;
    this.createdAt = createdAt;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String ownerTelNo() {
    return ownerTelNo;
  }

  @Override
  public String attachedTrackerIMEI() {
    return attachedTrackerIMEI;
  }

  @Override
  public String attachedTrackerPhone() {
    return attachedTrackerPhone;
  }

  @Override
  public String attachedTrackerName() {
    return attachedTrackerName;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public int diameter() {
    return diameter;
  }

  @Override
  public long createdAt() {
    return createdAt;
  }

  /**
   * Prints every field in declaration order, with doubles in Java's default decimal form.
   */
  @Override
  public String toString() {
    return "HLGeoFence{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "ownerTelNo=" + ownerTelNo + ", "
        + "attachedTrackerIMEI=" + attachedTrackerIMEI + ", "
        + "attachedTrackerPhone=" + attachedTrackerPhone + ", "
        + "attachedTrackerName=" + attachedTrackerName + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "diameter=" + diameter + ", "
        + "createdAt=" + createdAt
        + "}";
  }

  /**
   * Accepts any HLGeoFence, not only this class, and compares through the other object's
   * accessors. Doubles are compared by bit pattern, so NaN equals NaN while 0.0 and -0.0 count as
   * different, which matches how hashCode treats them.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof HLGeoFence) {
      HLGeoFence that = (HLGeoFence) o;
      // The && chain stops at the first field that differs, and string comparisons are
      // case-sensitive.
      return (this.id.equals(that.id()))
           && (this.name.equals(that.name()))
           && (this.ownerTelNo.equals(that.ownerTelNo()))
           && (this.attachedTrackerIMEI.equals(that.attachedTrackerIMEI()))
           && (this.attachedTrackerPhone.equals(that.attachedTrackerPhone()))
           && (this.attachedTrackerName.equals(that.attachedTrackerName()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
           && (this.diameter == that.diameter())
           && (this.createdAt == that.createdAt());
    }
    return false;
  }

  /**
   * Folds the fields in declaration order by multiplying by 1000003 and then XORing in the field's
   * hash, with int overflow simply wrapping. Every field that equals compares appears here, so
   * equal values get equal hashes.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= ownerTelNo.hashCode();
    h$ *= 1000003;
    h$ ^= attachedTrackerIMEI.hashCode();
    h$ *= 1000003;
    h$ ^= attachedTrackerPhone.hashCode();
    h$ *= 1000003;
    h$ ^= attachedTrackerName.hashCode();
    h$ *= 1000003;
    // Reduces a double to an int by XORing the high and low 32-bit halves of its bit pattern. The
    // compound ^= then keeps only the low 32 bits of that long.
    h$ ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
    h$ *= 1000003;
    h$ ^= diameter;
    h$ *= 1000003;
    // Folds the long the same way: createdAt 0x100000005 gives 1 ^ 0x100000005 = 0x100000004,
    // whose low 32 bits add 4.
    h$ ^= (createdAt >>> 32) ^ createdAt;
    return h$;
  }

  /**
   * Mutable collector for the ten properties. The numeric ones are boxed so that null can mean
   * "not set yet", which a primitive 0 could not express.
   */
  static final class Builder implements HLGeoFence.Builder {
    private String id;
    private String name;
    private String ownerTelNo;
    private String attachedTrackerIMEI;
    private String attachedTrackerPhone;
    private String attachedTrackerName;
    private Double latitude;
    private Double longitude;
    private Integer diameter;
    private Long createdAt;
    Builder() {
    }
    /**
     * Starts from an existing value so a caller can change a few properties and build a new value.
     * Only the builder's own fields are assigned, so the source value stays as it was.
     */
    Builder(HLGeoFence source) {
      this.id = source.id();
      this.name = source.name();
      this.ownerTelNo = source.ownerTelNo();
      this.attachedTrackerIMEI = source.attachedTrackerIMEI();
      this.attachedTrackerPhone = source.attachedTrackerPhone();
      this.attachedTrackerName = source.attachedTrackerName();
      this.latitude = source.latitude();
      this.longitude = source.longitude();
      this.diameter = source.diameter();
      this.createdAt = source.createdAt();
    }
    /**
     * Like every setter here, it stores its argument unchecked, null included, and returns this
     * builder for chaining. A null is only reported when build() runs.
     */
    @Override
    public HLGeoFence.Builder setId(String id) {
      this.id = id;
      return this;
    }
    @Override
    public HLGeoFence.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public HLGeoFence.Builder setOwnerTelNo(String ownerTelNo) {
      this.ownerTelNo = ownerTelNo;
      return this;
    }
    @Override
    public HLGeoFence.Builder setAttachedTrackerIMEI(String attachedTrackerIMEI) {
      this.attachedTrackerIMEI = attachedTrackerIMEI;
      return this;
    }
    @Override
    public HLGeoFence.Builder setAttachedTrackerPhone(String attachedTrackerPhone) {
      this.attachedTrackerPhone = attachedTrackerPhone;
      return this;
    }
    @Override
    public HLGeoFence.Builder setAttachedTrackerName(String attachedTrackerName) {
      this.attachedTrackerName = attachedTrackerName;
      return this;
    }
    @Override
    public HLGeoFence.Builder setLatitude(double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public HLGeoFence.Builder setLongitude(double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public HLGeoFence.Builder setDiameter(int diameter) {
      this.diameter = diameter;
      return this;
    }
    @Override
    public HLGeoFence.Builder setCreatedAt(long createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    /**
     * Checks all ten properties and collects the name of each unset one before failing, so one
     * exception reports them all. For example, with name and diameter unset the message is
     * "Missing required properties: name diameter".
     */
    @Override
    public HLGeoFence build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.ownerTelNo == null) {
        missing += " ownerTelNo";
      }
      if (this.attachedTrackerIMEI == null) {
        missing += " attachedTrackerIMEI";
      }
      if (this.attachedTrackerPhone == null) {
        missing += " attachedTrackerPhone";
      }
      if (this.attachedTrackerName == null) {
        missing += " attachedTrackerName";
      }
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (this.diameter == null) {
        missing += " diameter";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // latitude, longitude, diameter and createdAt unbox here, and the checks above guarantee
      // none is null.
      return new AutoValue_HLGeoFence(
          this.id,
          this.name,
          this.ownerTelNo,
          this.attachedTrackerIMEI,
          this.attachedTrackerPhone,
          this.attachedTrackerName,
          this.latitude,
          this.longitude,
          this.diameter,
          this.createdAt);
    }
  }

}
