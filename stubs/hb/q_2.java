// Stand-in for the map SDK's circle manager: nothing makes one.
package hb;

public class q_2 extends l0_2 {
  /**
   * Creating one adds a symbol source and layer, where a real circle manager adds a circle layer.
   */
  public q_2(com.mapbox.mapboxsdk.maps.MapView mapView, ab.o_2 mapboxMap, ab.a0_2 style) { super(mapView, mapboxMap, style); }
}
