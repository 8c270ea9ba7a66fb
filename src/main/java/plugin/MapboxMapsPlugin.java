/*
 * Holds the engine's messenger, the host's asset lookup and a lifecycle source, and hands all
 * three to each map controller it builds for a view id and its creation params. Each controller
 * gets empty map options plus the style string and the two option lists from the params. It
 * registers its listeners before it goes back to the host as the view.
 */
package plugin;

import android.content.Context;

import com.dratevo.mapbox_find_house.MapboxMapController;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;

import ed.FlutterAssets;

import id.f_2;

import java.util.List;
import java.util.Map;

/**
 * The plugin that the Flutter host sets up: it makes a map controller for each map view it is asked for.
 */
public class MapboxMapsPlugin {
  /**
   * Static, so every plugin instance, and any code that reads this field, sees the assets of the
   * plugin constructed last.
   */
  public static FlutterAssets flutterAssets;
  private final ed.d_2 messenger;
  private final LifecycleProvider lifecycleProvider;

  /**
   * Lets the controller ask the host for the lifecycle instead of holding it; the test host always
   * returns the same object.
   */
  public interface LifecycleProvider {
    y1.i_2 getLifecycle();
  }

  public MapboxMapsPlugin(ed.d_2 messenger, FlutterAssets assets, LifecycleProvider lifecycleProvider) {
    this.messenger = messenger;
    this.lifecycleProvider = lifecycleProvider;
    flutterAssets = assets;
  }

  // Makes the map view with the creation params: "accessToken" is its first style.
  @SuppressWarnings("unchecked")
  public f_2 create(Context context, int viewId, Map<String, Object> params) {
    // A null params map throws here. accessToken must be a String or this throws
    // ClassCastException. The lists are checked only as List, so elements of the wrong type fail
    // later where they are read. A missing key gives null, as with the test host, which passes
    // only accessToken.
    MapboxMapController controller = new MapboxMapController(
            viewId,
            context,
            messenger,
            lifecycleProvider,
            new MapboxMapOptions(),
            (String) params.get("accessToken"),
            (List<String>) params.get("styleOptions"),
            (List<String>) params.get("filterOptions"));
    // Called once for each controller, before it is returned as the view.
    controller.registerListeners();
    return controller;
  }
}
