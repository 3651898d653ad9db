/*
 * Immutable holder for drawn map geometry: a list of polylines, one polygon and the polygon's
 * border polylines, any of which may be null. The constructor performs no null checks, so equals
 * and hashCode handle null fields explicitly, and toString prints them as "null".
 */
package ee.galrazo.app.android.application.map;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

final class AutoValue_MapGeometryHolder extends MapGeometryHolder {

  private final List<Polyline> polylines;

  private final Polygon polygon;

  private final List<Polyline> polygonBorders;

  AutoValue_MapGeometryHolder(
      @Nullable List<Polyline> polylines,
      @Nullable Polygon polygon,
      @Nullable List<Polyline> polygonBorders) {
    this.polylines = polylines;
    this.polygon = polygon;
    this.polygonBorders = polygonBorders;
  }

  @Nullable
  @Override
  protected List<Polyline> polylines() {
    return polylines;
  }

  @Nullable
  @Override
  protected Polygon polygon() {
    return polygon;
  }

  @Nullable
  @Override
  protected List<Polyline> polygonBorders() {
    return polygonBorders;
  }

  @Override
  public String toString() {
    return "MapGeometryHolder{"
        + "polylines=" + polylines + ", "
        + "polygon=" + polygon + ", "
        + "polygonBorders=" + polygonBorders
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MapGeometryHolder implementation qualifies; its fields are read through the protected
    // accessors.
    if (o instanceof MapGeometryHolder) {
      MapGeometryHolder that = (MapGeometryHolder) o;
      // Two nulls count as equal, while a null and a non-null do not. Otherwise the List, Polygon
      // and Polyline equals methods decide.
      return ((this.polylines == null) ? (that.polylines() == null) : this.polylines.equals(that.polylines()))
           && ((this.polygon == null) ? (that.polygon() == null) : this.polygon.equals(that.polygon()))
           && ((this.polygonBorders == null) ? (that.polygonBorders() == null) : this.polygonBorders.equals(that.polygonBorders()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null field XORs in 0, leaving only the multiplication for that step, which keeps hashCode
    // consistent with equals treating two nulls as equal.
    h$ ^= (polylines == null) ? 0 : polylines.hashCode();
    h$ *= 1000003;
    h$ ^= (polygon == null) ? 0 : polygon.hashCode();
    h$ *= 1000003;
    h$ ^= (polygonBorders == null) ? 0 : polygonBorders.hashCode();
    return h$;
  }

}
