/*
 * Holds a tracker's sixteen properties as an immutable value: ten strings and four longs that must
 * all be set, plus an optional location and interval. Values are gathered in the nested Builder by
 * chained setters, checked together in build(), and then copied into the final fields through the
 * private constructor. Builder(Tracker) starts from an existing tracker, so an edited copy is made
 * by changing a few properties and building again.
 */
package ee.galrazo.app.android.model;

import androidx.annotation.Nullable;

/**
 * Immutable tracker value, created only through Builder. Tracker itself defines equals and
 * hashCode (by deviceId), so only toString is generated here. location and interval may be null.
 */
final class AutoValue_Tracker extends Tracker {

  /**
   * Set once by the constructor and never changed; every string here is non-null, because build()
   * refuses null ones.
   */
  private final String type;
  private final String deviceId;
  private final String phoneNo;
  private final String name;
  private final String role;
  private final String notes;
  private final String owner;
  private final String ownerPhone;
  private final String sharedPhones;
  /**
   * Primitive here but boxed in Builder, so a built Tracker always carries real numbers for the
   * four long properties.
   */
  private final long createdAt;
  private final long modifiedAt;
  private final String status;
  private final long statusUpdatedAt;
  private final long simValidUntil;
  private final HuntLocation location;
  private final Integer interval;

  /**
   * The ten String parameters are positional and build() passes them in exactly this order;
   * swapping two strings still compiles, so a new property must go in at the same place in both
   * lists.
   */
  private AutoValue_Tracker(
      String type,
      String deviceId,
      String phoneNo,
      String name,
      String role,
      String notes,
      String owner,
      String ownerPhone,
      String sharedPhones,
      long createdAt,
      long modifiedAt,
      String status,
      long statusUpdatedAt,
      long simValidUntil,
      @Nullable HuntLocation location,
      @Nullable Integer interval) {
    this.type = type;
    this.deviceId = deviceId;
    this.phoneNo = phoneNo;
    this.name = name;
    this.role = role;
    this.notes = notes;
    this.owner = owner;
    this.ownerPhone = ownerPhone;
    this.sharedPhones = sharedPhones;
    this.createdAt = createdAt;
    this.modifiedAt = modifiedAt;
    this.status = status;
    this.statusUpdatedAt = statusUpdatedAt;
    this.simValidUntil = simValidUntil;
    this.location = location;
    this.interval = interval;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String deviceId() {
    return deviceId;
  }

  @Override
  public String phoneNo() {
    return phoneNo;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String role() {
    return role;
  }

  @Override
  public String notes() {
    return notes;
  }

  @Override
  public String owner() {
    return owner;
  }

  @Override
  public String ownerPhone() {
    return ownerPhone;
  }

  @Override
  public String sharedPhones() {
    return sharedPhones;
  }

  @Override
  public long createdAt() {
    return createdAt;
  }

  @Override
  public long modifiedAt() {
    return modifiedAt;
  }

  @Override
  public String status() {
    return status;
  }

  @Override
  public long statusUpdatedAt() {
    return statusUpdatedAt;
  }

  @Override
  public long simValidUntil() {
    return simValidUntil;
  }

  /**
   * Null when the builder never had a location set or was given null.
   */
  @Nullable
  @Override
  public HuntLocation location() {
    return location;
  }

  /**
   * Boxed so that an unset interval is null rather than 0; unboxing the result into an int throws
   * NullPointerException when it is null.
   */
  @Nullable
  @Override
  public Integer interval() {
    return interval;
  }

  @Override
  public String toString() {
    // Lists every property in declaration order, with an unset location or interval printed as
    // "null".
    return "Tracker{"
        + "type=" + type + ", "
        + "deviceId=" + deviceId + ", "
        + "phoneNo=" + phoneNo + ", "
        + "name=" + name + ", "
        + "role=" + role + ", "
        + "notes=" + notes + ", "
        + "owner=" + owner + ", "
        + "ownerPhone=" + ownerPhone + ", "
        + "sharedPhones=" + sharedPhones + ", "
        + "createdAt=" + createdAt + ", "
        + "modifiedAt=" + modifiedAt + ", "
        + "status=" + status + ", "
        + "statusUpdatedAt=" + statusUpdatedAt + ", "
        + "simValidUntil=" + simValidUntil + ", "
        + "location=" + location + ", "
        + "interval=" + interval
        + "}";
  }

  /**
   * Boxed fields let build() tell an unset number from 0.
   */
  static final class Builder implements Tracker.Builder {
    /**
     * Every field starts null; only the setters and the copy constructor fill them.
     */
    private String type;
    private String deviceId;
    private String phoneNo;
    private String name;
    private String role;
    private String notes;
    private String owner;
    private String ownerPhone;
    private String sharedPhones;
    private Long createdAt;
    private Long modifiedAt;
    private String status;
    private Long statusUpdatedAt;
    private Long simValidUntil;
    private HuntLocation location;
    private Integer interval;
    /**
     * Starts with nothing set; calling build() at once fails and names all fourteen required
     * properties.
     */
    Builder() {
    }
    /**
     * Copies every property; the long getters autobox, so the four number properties come out set
     * and cannot be unset again on this builder.
     */
    Builder(Tracker source) {
      this.type = source.type();
      this.deviceId = source.deviceId();
      this.phoneNo = source.phoneNo();
      this.name = source.name();
      this.role = source.role();
      this.notes = source.notes();
      this.owner = source.owner();
      this.ownerPhone = source.ownerPhone();
      this.sharedPhones = source.sharedPhones();
      this.createdAt = source.createdAt();
      this.modifiedAt = source.modifiedAt();
      this.status = source.status();
      this.statusUpdatedAt = source.statusUpdatedAt();
      this.simValidUntil = source.simValidUntil();
      this.location = source.location();
      this.interval = source.interval();
    }
    /**
     * Setters store what they get, null included, and return this for chaining; a null required
     * string only shows when build() runs.
     */
    @Override
    public Tracker.Builder setType(String type) {
      this.type = type;
      return this;
    }
    @Override
    public Tracker.Builder setDeviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }
    @Override
    public Tracker.Builder setPhoneNo(String phoneNo) {
      this.phoneNo = phoneNo;
      return this;
    }
    @Override
    public Tracker.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Tracker.Builder setRole(String role) {
      this.role = role;
      return this;
    }
    @Override
    public Tracker.Builder setNotes(String notes) {
      this.notes = notes;
      return this;
    }
    @Override
    public Tracker.Builder setOwner(String owner) {
      this.owner = owner;
      return this;
    }
    @Override
    public Tracker.Builder setOwnerPhone(String ownerPhone) {
      this.ownerPhone = ownerPhone;
      return this;
    }
    @Override
    public Tracker.Builder setSharedPhones(String sharedPhones) {
      this.sharedPhones = sharedPhones;
      return this;
    }
    /**
     * Autoboxes, so any long, 0 included, counts as set for build().
     */
    @Override
    public Tracker.Builder setCreatedAt(long createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Tracker.Builder setModifiedAt(long modifiedAt) {
      this.modifiedAt = modifiedAt;
      return this;
    }
    @Override
    public Tracker.Builder setStatus(String status) {
      this.status = status;
      return this;
    }
    @Override
    public Tracker.Builder setStatusUpdatedAt(long statusUpdatedAt) {
      this.statusUpdatedAt = statusUpdatedAt;
      return this;
    }
    @Override
    public Tracker.Builder setSimValidUntil(long simValidUntil) {
      this.simValidUntil = simValidUntil;
      return this;
    }
    /**
     * Null clears the location; build() checks neither it nor interval.
     */
    @Override
    public Tracker.Builder setLocation(@Nullable HuntLocation location) {
      this.location = location;
      return this;
    }
    @Override
    public Tracker.Builder setInterval(@Nullable Integer interval) {
      this.interval = interval;
      return this;
    }
    @Override
    public Tracker build() {
      // Checks run in declaration order, and every missing name is appended after a space before
      // one exception is thrown: with all set except notes and status, the message is "Missing
      // required properties: notes status".
      String missing = "";
      if (this.type == null) {
        missing += " type";
      }
      if (this.deviceId == null) {
        missing += " deviceId";
      }
      if (this.phoneNo == null) {
        missing += " phoneNo";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.role == null) {
        missing += " role";
      }
      if (this.notes == null) {
        missing += " notes";
      }
      if (this.owner == null) {
        missing += " owner";
      }
      if (this.ownerPhone == null) {
        missing += " ownerPhone";
      }
      if (this.sharedPhones == null) {
        missing += " sharedPhones";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.modifiedAt == null) {
        missing += " modifiedAt";
      }
      if (this.status == null) {
        missing += " status";
      }
      if (this.statusUpdatedAt == null) {
        missing += " statusUpdatedAt";
      }
      if (this.simValidUntil == null) {
        missing += " simValidUntil";
      }
      // Nothing is built while any required property is missing, so no half-filled Tracker is ever
      // created.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The four Long fields unbox into long parameters here; the checks above have ruled out
      // null, so no NullPointerException can come from that. location and interval pass through as
      // they are.
      return new AutoValue_Tracker(
          this.type,
          this.deviceId,
          this.phoneNo,
          this.name,
          this.role,
          this.notes,
          this.owner,
          this.ownerPhone,
          this.sharedPhones,
          this.createdAt,
          this.modifiedAt,
          this.status,
          this.statusUpdatedAt,
          this.simValidUntil,
          this.location,
          this.interval);
    }
  }

}
