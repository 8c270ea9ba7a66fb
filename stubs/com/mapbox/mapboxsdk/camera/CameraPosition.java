// Stand-in for the map SDK's camera position.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {
  public final LatLng target;
  public final double zoom;
  public final double bearing;
  public final double tilt;

  /**
   * The SDK's constructor takes tilt before bearing.
   */
  public CameraPosition(LatLng target, double zoom, double bearing, double tilt) {
    this.target = target;
    this.zoom = zoom;
    this.bearing = bearing;
    this.tilt = tilt;
  }
}
