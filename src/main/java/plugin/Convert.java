/*
 * Turns a camera position into a four-entry map of bearing, target, tilt and zoom, the same shape
 * the tests expect under "position" in camera messages to Dart.
 */
package plugin;

import com.mapbox.mapboxsdk.camera.CameraPosition;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Converts map values to the values Dart reads.
 */
public final class Convert {

  public static Object toJson(CameraPosition position) {
    Map<String, Object> data = new HashMap<>(4);
    data.put("bearing", position.bearing);
    // The target becomes a two-item list of d() then e(); in the tests that is latitude then
    // longitude, so a camera at 0,0 gives [0.0, 0.0].
    data.put("target", Arrays.asList(position.target.d(), position.target.e()));
    data.put("tilt", position.tilt);
    data.put("zoom", position.zoom);
    return data;
  }
}
