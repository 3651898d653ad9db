/*
 * Holds one team permission as an immutable value: its uuid, the permission string, createdAt and
 * the User it applies to, all required. The nested Builder gathers them through chained setters,
 * and build() refuses to create the value while any of them is unset. Builder(TeamPermission)
 * starts from an existing value so that a changed copy can be built.
 */
package ee.galrazo.app.android.model;

/**
 * Immutable permission value, created only through Builder. TeamPermission itself defines
 * equals and hashCode (by uuid), so only toString is generated here.
 */
final class AutoValue_TeamPermission extends TeamPermission {

  private final String uuid;
  private final String permission;
  private final long createdAt;
  private final User user;

  /**
   * Private and unchecked itself; build() has already rejected a null uuid, permission, createdAt
   * or user before calling it.
   */
  private AutoValue_TeamPermission(
      String uuid,
      String permission,
      long createdAt,
      User user) {
    this.uuid = uuid;
    this.permission = permission;
    this.createdAt = createdAt;
    this.user = user;
  }

  @Override
  public String uuid() {
    return uuid;
  }

  @Override
  public String permission() {
    return permission;
  }

  @Override
  public long createdAt() {
    return createdAt;
  }

  @Override
  public User user() {
    return user;
  }

  @Override
  public String toString() {
    return "TeamPermission{"
        + "uuid=" + uuid + ", "
        + "permission=" + permission + ", "
        + "createdAt=" + createdAt + ", "
        + "user=" + user
        + "}";
  }

  static final class Builder implements TeamPermission.Builder {
    private String uuid;
    private String permission;
    /**
     * Boxed so that an unset createdAt stays null; a createdAt of 0 set through setCreatedAt
     * passes build().
     */
    private Long createdAt;
    private User user;
    Builder() {
    }
    Builder(TeamPermission source) {
      this.uuid = source.uuid();
      this.permission = source.permission();
      this.createdAt = source.createdAt();
      this.user = source.user();
    }
    @Override
    public TeamPermission.Builder setUuid(String uuid) {
      this.uuid = uuid;
      return this;
    }
    @Override
    public TeamPermission.Builder setPermission(String permission) {
      this.permission = permission;
      return this;
    }
    @Override
    public TeamPermission.Builder setCreatedAt(long createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    /**
     * Accepts null without complaint; a missing user only shows up when build() runs.
     */
    @Override
    public TeamPermission.Builder setUser(User user) {
      this.user = user;
      return this;
    }
    @Override
    public TeamPermission build() {
      // user is not @Nullable, so it is required like the others.
      String missing = "";
      // Names pile up in check order, each after a space: with permission and user unset the
      // message is "Missing required properties: permission user".
      if (this.uuid == null) {
        missing += " uuid";
      }
      if (this.permission == null) {
        missing += " permission";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.user == null) {
        missing += " user";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // build() leaves the builder's fields as they are, so the same builder can build again;
      // earlier results keep their own final values.
      return new AutoValue_TeamPermission(
          this.uuid,
          this.permission,
          this.createdAt,
          this.user);
    }
  }

}
