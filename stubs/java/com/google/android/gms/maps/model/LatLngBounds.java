// Stand-in for Google Play services maps (not served here): a latitude/longitude rectangle.
package com.google.android.gms.maps.model;

public final class LatLngBounds {

  public final LatLng southwest;
  public final LatLng northeast;

  /**
   * Takes the corners as given; the real constructor throws IllegalArgumentException when the
   * southern latitude is above the northern.
   */
  public LatLngBounds(LatLng southwest, LatLng northeast) {
    this.southwest = southwest;
    this.northeast = northeast;
  }

  public static Builder builder() {
    return new Builder();
  }

  public boolean contains(LatLng point) {
    return southwest.latitude <= point.latitude && point.latitude <= northeast.latitude
        && containsLongitude(southwest.longitude, northeast.longitude, point.longitude);
  }

  /** The centre; a rectangle over the antimeridian (west > east) is centred across it. */
  public LatLng getCenter() {
    double west = southwest.longitude;
    double east = northeast.longitude;
    double longitude = west <= east ? (west + east) / 2 : (west + east + 360) / 2;
    return new LatLng((southwest.latitude + northeast.latitude) / 2, longitude);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof LatLngBounds && southwest.equals(((LatLngBounds) o).southwest)
        && northeast.equals(((LatLngBounds) o).northeast);
  }

  @Override
  public int hashCode() {
    return 31 * southwest.hashCode() + northeast.hashCode();
  }

  @Override
  public String toString() {
    return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
  }

  static boolean containsLongitude(double west, double east, double longitude) {
    return west <= east ? west <= longitude && longitude <= east : west <= longitude || longitude <= east;
  }

  private static double mod360(double degrees) {
    return (degrees % 360 + 360) % 360;
  }

  public static final class Builder {

    private double south = Double.POSITIVE_INFINITY;
    private double north = Double.NEGATIVE_INFINITY;
    private double west = Double.NaN;
    private double east = Double.NaN;

    /** Grows the rectangle to the point, eastward or westward, whichever adds less longitude. */
    public Builder include(LatLng point) {
      south = Math.min(south, point.latitude);
      north = Math.max(north, point.latitude);
      double longitude = point.longitude;
      if (Double.isNaN(west)) {
        west = longitude;
        east = longitude;
      } else if (!containsLongitude(west, east, longitude)) {
        if (mod360(west - longitude) < mod360(longitude - east)) {
          west = longitude;
        } else {
          east = longitude;
        }
      }
      return this;
    }

    /** Throws when no point was included, as the real builder does. */
    public LatLngBounds build() {
      if (Double.isNaN(west)) {
        throw new IllegalStateException("no included points");
      }
      return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
    }
  }
}
