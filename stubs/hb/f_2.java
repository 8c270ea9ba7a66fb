// Stand-in for the map SDK's fill manager: nothing makes one.
package hb;

public class f_2 extends l0_2 {
  /**
   * Creating one adds a symbol source and layer, where a real fill manager adds a fill layer.
   */
  public f_2(com.mapbox.mapboxsdk.maps.MapView mapView, ab.o_2 mapboxMap, ab.a0_2 style) { super(mapView, mapboxMap, style); }
}
