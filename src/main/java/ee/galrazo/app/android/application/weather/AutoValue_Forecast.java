package ee.galrazo.app.android.application.weather;

/**
 * Value class with no properties, so every Forecast equals every other.
 */
final class AutoValue_Forecast extends Forecast {

  AutoValue_Forecast() {
  }

  @Override
  public String toString() {
    return "Forecast{"
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    return o instanceof Forecast;
  }

  @Override
  public int hashCode() {
    int h = 1;
    return h;
  }
}
