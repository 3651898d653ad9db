/*
 * An immutable settings value of seven fields: five int settings, a distance unit and a
 * marker-text flag, with value equality. Instances come only from the nested Builder, which
 * collects values in boxed fields and whose build() refuses to create a Settings while any field
 * is unset. Builder(Settings) copies an existing value, so one field can be changed while the rest
 * are kept.
 */
package ee.galrazo.app.android.model;

/**
 * Immutable settings value, created only through Builder. Every property must be set.
 */
final class AutoValue_Settings extends Settings {

  /**
   * Values are stored exactly as given; the builder checks only that each one is present, not its
   * range.
   */
  private final int locationIntervalSend;
  private final int locationIntervalPoll;
  private final int trackingDistanceTime;
  private final int chatHistoryTime;
  private final int idleTime;
  private final int distanceUnit;
  private final boolean markerText;

  /**
   * The constructor is private, so every instance passes through the Builder's required-property
   * check.
   */
  private AutoValue_Settings(
      int locationIntervalSend,
      int locationIntervalPoll,
      int trackingDistanceTime,
      int chatHistoryTime,
      int idleTime,
      int distanceUnit,
      boolean markerText) {
    this.locationIntervalSend = locationIntervalSend;
    this.locationIntervalPoll = locationIntervalPoll;
    this.trackingDistanceTime = trackingDistanceTime;
    this.chatHistoryTime = chatHistoryTime;
    this.idleTime = idleTime;
    this.distanceUnit = distanceUnit;
    this.markerText = markerText;
  }

  @Override
  public int locationIntervalSend() {
    return locationIntervalSend;
  }

  @Override
  public int locationIntervalPoll() {
    return locationIntervalPoll;
  }

  @Override
  public int trackingDistanceTime() {
    return trackingDistanceTime;
  }

  @Override
  public int chatHistoryTime() {
    return chatHistoryTime;
  }

  @Override
  public int idleTime() {
    return idleTime;
  }

  @Override
  public int distanceUnit() {
    return distanceUnit;
  }

  @Override
  public boolean markerText() {
    return markerText;
  }

  @Override
  public String toString() {
    return "Settings{"
        + "locationIntervalSend=" + locationIntervalSend + ", "
        + "locationIntervalPoll=" + locationIntervalPoll + ", "
        + "trackingDistanceTime=" + trackingDistanceTime + ", "
        + "chatHistoryTime=" + chatHistoryTime + ", "
        + "idleTime=" + idleTime + ", "
        + "distanceUnit=" + distanceUnit + ", "
        + "markerText=" + markerText
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // This compares through Settings' accessors, so it matches any Settings with the same seven
    // values, not only this class.
    if (o instanceof Settings) {
      Settings that = (Settings) o;
      return (this.locationIntervalSend == that.locationIntervalSend())
           && (this.locationIntervalPoll == that.locationIntervalPoll())
           && (this.trackingDistanceTime == that.trackingDistanceTime())
           && (this.chatHistoryTime == that.chatHistoryTime())
           && (this.idleTime == that.idleTime())
           && (this.distanceUnit == that.distanceUnit())
           && (this.markerText == that.markerText());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= locationIntervalSend;
    h$ *= 1000003;
    h$ ^= locationIntervalPoll;
    h$ *= 1000003;
    h$ ^= trackingDistanceTime;
    h$ *= 1000003;
    h$ ^= chatHistoryTime;
    h$ *= 1000003;
    h$ ^= idleTime;
    h$ *= 1000003;
    h$ ^= distanceUnit;
    h$ *= 1000003;
    // The boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
    // uses.
    h$ ^= markerText ? 1231 : 1237;
    return h$;
  }

  /**
   * Boxed fields let build() tell an unset value from 0 or false.
   */
  static final class Builder implements Settings.Builder {
    private Integer locationIntervalSend;
    private Integer locationIntervalPoll;
    private Integer trackingDistanceTime;
    private Integer chatHistoryTime;
    private Integer idleTime;
    private Integer distanceUnit;
    private Boolean markerText;
    /**
     * A new builder starts with every field null, so all seven setters must be called before
     * build().
     */
    Builder() {
    }
    /**
     * Every field is filled from source, so build() on an unchanged copy never throws. Set the
     * fields to change before building.
     */
    Builder(Settings source) {
      this.locationIntervalSend = source.locationIntervalSend();
      this.locationIntervalPoll = source.locationIntervalPoll();
      this.trackingDistanceTime = source.trackingDistanceTime();
      this.chatHistoryTime = source.chatHistoryTime();
      this.idleTime = source.idleTime();
      this.distanceUnit = source.distanceUnit();
      this.markerText = source.markerText();
    }
    /**
     * Setting a field twice keeps the last value, and boxing makes any set value, including 0 or
     * false, count as present.
     */
    @Override
    public Settings.Builder setLocationIntervalSend(int locationIntervalSend) {
      this.locationIntervalSend = locationIntervalSend;
      return this;
    }
    @Override
    public Settings.Builder setLocationIntervalPoll(int locationIntervalPoll) {
      this.locationIntervalPoll = locationIntervalPoll;
      return this;
    }
    @Override
    public Settings.Builder setTrackingDistanceTime(int trackingDistanceTime) {
      this.trackingDistanceTime = trackingDistanceTime;
      return this;
    }
    @Override
    public Settings.Builder setChatHistoryTime(int chatHistoryTime) {
      this.chatHistoryTime = chatHistoryTime;
      return this;
    }
    @Override
    public Settings.Builder setIdleTime(int idleTime) {
      this.idleTime = idleTime;
      return this;
    }
    @Override
    public Settings.Builder setDistanceUnit(int distanceUnit) {
      this.distanceUnit = distanceUnit;
      return this;
    }
    @Override
    public Settings.Builder setMarkerText(boolean markerText) {
      this.markerText = markerText;
      return this;
    }
    @Override
    public Settings build() {
      // The names of unset fields are collected in declaration order, so a single exception lists
      // all of them. With only idleTime and markerText unset, the message is "Missing required
      // properties: idleTime markerText".
      String missing = "";
      if (this.locationIntervalSend == null) {
        missing += " locationIntervalSend";
      }
      if (this.locationIntervalPoll == null) {
        missing += " locationIntervalPoll";
      }
      if (this.trackingDistanceTime == null) {
        missing += " trackingDistanceTime";
      }
      if (this.chatHistoryTime == null) {
        missing += " chatHistoryTime";
      }
      if (this.idleTime == null) {
        missing += " idleTime";
      }
      if (this.distanceUnit == null) {
        missing += " distanceUnit";
      }
      if (this.markerText == null) {
        missing += " markerText";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Auto-unboxing here cannot throw, because every null field was rejected above.
      return new AutoValue_Settings(
          this.locationIntervalSend,
          this.locationIntervalPoll,
          this.trackingDistanceTime,
          this.chatHistoryTime,
          this.idleTime,
          this.distanceUnit,
          this.markerText);
    }
  }

}
