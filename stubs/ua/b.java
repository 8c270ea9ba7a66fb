// Stand-in for the map SDK's camera update factory.
package ua;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public final class b {
  public static a a(LatLng target) { return now -> new CameraPosition(target, now.zoom, now.bearing, now.tilt); }
  public static a d(double zoom) { return now -> new CameraPosition(now.target, zoom, now.bearing, now.tilt); }
}
