/*
 * Immutable value holding one non-null Team, with equality and hash code based only on that team.
 * equals accepts any TeamScreen and compares through its team() accessor.
 */
package ee.galrazo.app.android.application.team;

import ee.galrazo.app.android.model.Team;

final class AutoValue_TeamScreen extends TeamScreen {

  private final Team team;

  AutoValue_TeamScreen(
      Team team) {
    if (team == null) {
      throw new NullPointerException("Null team");
    }
    this.team = team;
  }

  @Override
  protected Team team() {
    return team;
  }

  @Override
  public String toString() {
    return "TeamScreen{"
        + "team=" + team
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TeamScreen) {
      TeamScreen that = (TeamScreen) o;
      return (this.team.equals(that.team()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Multiplies the starting 1 by 1000003 before mixing in the team's hash, so the result is
    // simply 1000003 XOR team.hashCode().
    h$ *= 1000003;
    h$ ^= team.hashCode();
    return h$;
  }

}
