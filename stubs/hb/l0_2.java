// Stand-in for the map SDK's symbol manager: symbols are Point features in its own source and layer.
package hb;

import ab.a0_2;
import ab.o_2;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

public class l0_2 {
  private static int managers;
  private final a0_2 style;
  public final GeoJsonSource source;
  public final SymbolLayer layer;

  public l0_2(MapView mapView, o_2 mapboxMap, a0_2 style) {
    this.style = style;
    int id = managers++;
    source = new GeoJsonSource("symbol-source-" + id, "{\"type\":\"FeatureCollection\",\"features\":[]}", null);
    layer = new SymbolLayer("symbol-layer-" + id, source.id);
    style.a(source);
    style.a(layer);
  }

  /**
   * Returns the bare Point feature, not the Symbol object the real manager gives back.
   */
  public Feature a(m0_2 options) {
    Feature symbol = Feature.fromGeometry(Point.fromLngLat(options.latLng.e(), options.latLng.d()), options.properties);
    source.features.add(symbol);
    return symbol;
  }

  public void j() {
    style.b(layer);
    style.b(source);
  }
}
