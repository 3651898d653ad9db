/*
 * Provides the concrete TeamListScreen. The package-private constructor limits creation to this
 * package, and having no fields, instances compare by type only.
 */
package ee.galrazo.app.android.application.team;

/**
 * Value class for TeamListScreen. It has no properties, so every TeamListScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_TeamListScreen extends TeamListScreen {

  AutoValue_TeamListScreen() {
  }

  @Override
  public String toString() {
    return "TeamListScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Null fails this check, so equals returns false.
    if (o instanceof TeamListScreen) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    return h$;
  }

}
