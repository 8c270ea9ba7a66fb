// Stand-in for the map SDK's line manager: nothing makes one.
package hb;

public class m_2 extends l0_2 {
  /**
   * Creating one adds a symbol source and layer, where a real line manager adds a line layer.
   */
  public m_2(com.mapbox.mapboxsdk.maps.MapView mapView, ab.o_2 mapboxMap, ab.a0_2 style) { super(mapView, mapboxMap, style); }
}
