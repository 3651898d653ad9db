/*
 * Holds two int properties, tiles and markers, behind a package-private constructor that accepts
 * any int values, with equality and hashing over both.
 */
package ee.galrazo.app.android.model;

final class AutoValue_MapLayers extends MapLayers {

  private final int tiles;
  private final int markers;

  AutoValue_MapLayers(
      int tiles,
      int markers) {
    this.tiles = tiles;
    this.markers = markers;
  }

  @Override
  public int tiles() {
    return tiles;
  }

  @Override
  public int markers() {
    return markers;
  }

  @Override
  public String toString() {
    return "MapLayers{"
        + "tiles=" + tiles + ", "
        + "markers=" + markers
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MapLayers) {
      MapLayers that = (MapLayers) o;
      return (this.tiles == that.tiles())
           && (this.markers == that.markers());
    }
    return false;
  }

  /**
   * For example, tiles 1 and markers 2 give 1000003 XOR 1 = 1000002. Multiplying by 1000003 wraps
   * to -722379962, and XOR 2 then gives -722379964.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= tiles;
    h$ *= 1000003;
    h$ ^= markers;
    return h$;
  }

}
