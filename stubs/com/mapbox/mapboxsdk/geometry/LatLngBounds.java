// Stand-in for the map SDK's bounds.
package com.mapbox.mapboxsdk.geometry;

public class LatLngBounds {
  public final double latNorth;
  public final double lonEast;
  public final double latSouth;
  public final double lonWest;

  /**
   * Skips the SDK's bound-range checks.
   */
  public LatLngBounds(double latNorth, double lonEast, double latSouth, double lonWest) {
    this.latNorth = latNorth;
    this.lonEast = lonEast;
    this.latSouth = latSouth;
    this.lonWest = lonWest;
  }
}
