/*
 * Holds a team's uuid, name, createdAt and optional permissions list as an immutable value, built
 * through the nested Builder, which gathers properties one at a time and checks the required ones
 * in build(). A new Builder starts empty, while Builder(Team) starts from an existing team's
 * values so that a changed copy can be built.
 */
package ee.galrazo.app.android.model;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Immutable team value, created only through Builder. Team itself defines equals and hashCode
 * (by uuid), so only toString is generated here.
 */
final class AutoValue_Team extends Team {

  private final String uuid;
  private final String name;
  private final long createdAt;
  private final List<TeamPermission> permissions;

  /**
   * Private, so build() is the only way in; by then it has rejected a null uuid, name or
   * createdAt, while permissions may still arrive as null.
   */
  private AutoValue_Team(
      String uuid,
      String name,
      long createdAt,
      @Nullable List<TeamPermission> permissions) {
    this.uuid = uuid;
    this.name = name;
    this.createdAt = createdAt;
    this.permissions = permissions;
  }

  @Override
  public String uuid() {
    return uuid;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public long createdAt() {
    return createdAt;
  }

  @Nullable
  @Override
  public List<TeamPermission> permissions() {
    return permissions;
  }

  @Override
  public String toString() {
    return "Team{"
        + "uuid=" + uuid + ", "
        + "name=" + name + ", "
        + "createdAt=" + createdAt + ", "
        + "permissions=" + permissions
        + "}";
  }

  static final class Builder implements Team.Builder {
    private String uuid;
    private String name;
    /**
     * Boxed so that build() can tell an unset createdAt from 0; setCreatedAt autoboxes any long, 0
     * included, and that counts as set.
     */
    private Long createdAt;
    private List<TeamPermission> permissions;
    Builder() {
    }
    Builder(Team source) {
      this.uuid = source.uuid();
      this.name = source.name();
      this.createdAt = source.createdAt();
      this.permissions = source.permissions();
    }
    @Override
    public Team.Builder setUuid(String uuid) {
      this.uuid = uuid;
      return this;
    }
    @Override
    public Team.Builder setName(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Team.Builder setCreatedAt(long createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Team.Builder setPermissions(@Nullable List<TeamPermission> permissions) {
      this.permissions = permissions;
      return this;
    }
    @Override
    public Team build() {
      // Collects every missing name before throwing, each after a space: with only name set the
      // message reads "Missing required properties: uuid createdAt". permissions is never checked.
      String missing = "";
      if (this.uuid == null) {
        missing += " uuid";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Team(
          this.uuid,
          this.name,
          this.createdAt,
          this.permissions);
    }
  }

}
