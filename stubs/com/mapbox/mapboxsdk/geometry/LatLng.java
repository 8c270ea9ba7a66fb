// Stand-in for the map SDK's point.
package com.mapbox.mapboxsdk.geometry;

public class LatLng {
  private final double latitude;
  private final double longitude;

  /**
   * No range check here; the SDK's LatLng throws for a latitude outside -90 to 90.
   */
  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double d() { return latitude; }
  public double e() { return longitude; }
}
