/*
 * Declares the map settings a controller takes: zoom limits, style, bounds, gestures, compass,
 * logo and attribution placement, location display, and tracking and render modes. The tests call
 * methods of these names on the map controller and check the results on the map's camera and UI
 * settings.
 */
package plugin;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

/**
 * Receives the options set on a map.
 */
public interface MapboxMapOptionsSink {
  void setMinMaxZoomPreference(Float min, Float max);

  void setStyleString(String styleString);

  void setLatLngBounds(LatLngBounds bounds);

  void setRotateGesturesEnabled(boolean rotateGesturesEnabled);

  void setTiltGesturesEnabled(boolean tiltGesturesEnabled);

  /**
   * The tests pass 1 here and expect a "mode" message to reach Dart.
   */
  void setTrackingMode(int myLocationTrackingMode);

  void setCompassEnabled(boolean compassEnabled);

  /**
   * Only two margins are given; the test expects them on the two sides of the corner chosen by
   * setCompassGravity, so corner 3 puts 1 on the right and 2 on the bottom.
   */
  void setCompassMargins(int left, int top);

  void onCompassMarginsEnabledChanged(boolean compassMarginsEnabled);

  /**
   * Takes an index, not Gravity flags: the test maps 0 to 3 to top-start, top-end, bottom-start
   * and bottom-end.
   */
  void setCompassGravity(int gravity);

  void onRotateGesturesEnabledChanged(boolean rotateGesturesEnabled);

  /**
   * The test expects x as the left margin and y as the bottom one.
   */
  void setLogoViewMargins(int x, int y);

  void setAttributionMargins(int left, int top);

  void setStyleLoaded(boolean value);

  void setMyLocationEnabled(boolean myLocationEnabled);

  void setRenderMode(int renderMode);
}
