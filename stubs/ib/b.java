// Stand-in for the map SDK's helper made once the style loads; nothing calls it.
package ib;

import ab.a0_2;
import ab.o_2;
import com.mapbox.mapboxsdk.maps.MapView;

public class b {
  public final MapView mapView;
  public final o_2 mapboxMap;
  public final a0_2 style;

  public b(MapView mapView, o_2 mapboxMap, a0_2 style) {
    this.mapView = mapView;
    this.mapboxMap = mapboxMap;
    this.style = style;
  }
}
