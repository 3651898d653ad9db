/*
 * Provides the concrete SettingsScreen. Creation stays inside this package through the
 * package-private constructor, and instances carry no state.
 */
package ee.galrazo.app.android.application.settings;

/**
 * Value class for SettingsScreen. It has no properties, so every SettingsScreen equals every other
 * and all share one hash code.
 */
final class AutoValue_SettingsScreen extends SettingsScreen {

  AutoValue_SettingsScreen() {
  }

  @Override
  public String toString() {
    return "SettingsScreen{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A null argument fails instanceof, so equals returns false.
    if (o instanceof SettingsScreen) {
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
