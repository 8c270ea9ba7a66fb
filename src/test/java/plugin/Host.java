/*
 * Plays the Flutter engine for one map. It is the messenger, records every argument sent to Dart
 * in order, and keeps the single channel handler. It builds a controller through MapboxMapsPlugin
 * with view id 0 and the given style as accessToken. Tests then drive the handler with call(),
 * reach the map with map() and read toDart.
 */
package plugin;

import ab.o_2;

import com.dratevo.mapbox_find_house.MapboxMapController;
import com.mapbox.mapboxsdk.maps.MapView;

import ed.k_2;
import ed.l_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/**
 * The Flutter host's part: a messenger that keeps the arguments sent to Dart, assets under "flutter_assets/",
 * a lifecycle, and one map view asked of the plugin.
 */
public class Host implements ed.d_2 {
  /**
   * Only the arguments are kept, not the method name or channel, so tests compare payloads by
   * position; startup already adds two null entries.
   */
  public final List<Object> toDart = new ArrayList<>();
  public final y1.i_2 lifecycle = new y1.i_2();
  public final MapboxMapController controller;
  public l_2.c_2 handler;

  public Host(String style) {
    // Assets resolve by prefix, so "style.json" becomes "flutter_assets/style.json"; the lifecycle
    // lambda always returns this host's single lifecycle object.
    MapboxMapsPlugin plugin = new MapboxMapsPlugin(this, name -> "flutter_assets/" + name, () -> lifecycle);
    // Map.of gives no styleOptions or filterOptions, so the controller gets null for both; Map.of
    // also rejects a null style.
    controller = (MapboxMapController) plugin.create(RuntimeEnvironment.getApplication(), 0, Map.of("accessToken", style));
  }

  public o_2 map() {
    // Assumes b() returns a MapView; any other view fails this cast.
    return ((MapView) controller.b()).map;
  }

  @Override
  public void send(String channel, k_2 call) {
    // The channel name is ignored, so messages from every channel land in one list.
    toDart.add(call.b);
  }

  @Override
  public void setHandler(String channel, l_2.c_2 handler) {
    // Keeps only the last handler, whatever the channel; null clears it.
    this.handler = handler;
  }

  // Calls the handler as Dart would; gives the reply, if one came.
  public String call(String method, Object arguments) {
    // An array, so the anonymous reply can write to it. It stays "none" if the handler does not
    // reply before returning, and a later reply is lost.
    String[] reply = {"none"};
    handler.a(new k_2(method, arguments), new l_2.d_2() {
      @Override
      public void a(Object result) {
        // A null result gives "success null".
        reply[0] = "success " + result;
      }

      @Override
      public void a() {
        reply[0] = "not implemented";
      }
    });
    return reply[0];
  }
}
