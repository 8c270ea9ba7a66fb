// Stand-in for the map SDK's map (a renderer, not rebuilt): camera, style, listeners, hit test.
package ab;

import android.graphics.PointF;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import java.util.ArrayList;
import java.util.List;

public class o_2 {
  public interface a { void a(); void onCancel(); }
  public interface c_2 { void f(); }
  public interface e_2 { void g(); }
  public interface f_2 { void e(int reason); }
  public interface o_3 { boolean a(LatLng point); }
  public interface p_2 { boolean b(LatLng point); }

  private final MapView mapView;
  private final UiSettings uiSettings = new UiSettings();
  private final xa.k_2 locationComponent = new xa.k_2();
  private final List<f_2> moveStartedListeners = new ArrayList<>();
  private final List<e_2> moveListeners = new ArrayList<>();
  private final List<c_2> idleListeners = new ArrayList<>();
  private final List<o_3> clickListeners = new ArrayList<>();
  private final List<p_2> longClickListeners = new ArrayList<>();
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0, 0, 0);
  private double minZoom = 0;
  private double maxZoom = 25.5;
  private LatLngBounds bounds;
  private a0_2 style;

  public o_2(MapView mapView) { this.mapView = mapView; }
  public CameraPosition g() { return camera; }
  public a0_2 C() { return style; }
  public UiSettings E() { return uiSettings; }
  public xa.k_2 k() { return locationComponent; }
  public void d(double zoom) { minZoom = zoom; }
  public void b(double zoom) { maxZoom = zoom; }
  public void b(LatLngBounds bounds) { this.bounds = bounds; }
  public void a(f_2 listener) { moveStartedListeners.add(listener); }
  public void a(e_2 listener) { moveListeners.add(listener); }
  public void a(c_2 listener) { idleListeners.add(listener); }
  public void a(o_3 listener) { clickListeners.add(listener); }
  public void a(p_2 listener) { longClickListeners.add(listener); }

  // A move: with no frames to draw, it is an animation's end.
  public void c(ua.a update) { a(update); }

  public void a(ua.a update) {
    CameraPosition next = update.a(camera);
    LatLng target = next.target;
    if (bounds != null) {
      target = new LatLng(Math.max(bounds.latSouth, Math.min(bounds.latNorth, target.d())),
              Math.max(bounds.lonWest, Math.min(bounds.lonEast, target.e())));
    }
    camera = new CameraPosition(target, Math.max(minZoom, Math.min(maxZoom, next.zoom)), next.bearing, next.tilt);
    moveStartedListeners.forEach(listener -> listener.e(3));
    moveListeners.forEach(e_2::g);
    idleListeners.forEach(c_2::f);
  }

  /**
   * Calls back at once with a style that only holds the builder, neither parsing the JSON nor
   * fetching the URI; the SDK's map loads a style asynchronously and calls back once it has
   * loaded.
   */
  public void a(a0_2.c_2 builder, a0_2.d_2 callback) {
    style = new a0_2(builder);
    callback.a(style);
  }

  public Projection A() { return new Projection(camera, mapView.getWidth(), mapView.getHeight()); }

  // A tap and a long tap at a point, as the renderer's gesture detection delivers them.
  public void performClick(LatLng point) { clickListeners.forEach(listener -> listener.a(point)); }
  public void performLongClick(LatLng point) { longClickListeners.forEach(listener -> listener.b(point)); }

  // The Point features within 20 px of the pixel that the named layers draw, layer by layer.
  public List<Feature> a(PointF pixel, String... layerIds) {
    List<Feature> features = new ArrayList<>();
    Projection projection = A();
    for (String layerId : layerIds) {
      for (Layer layer : style.c()) {
        if (layer.b().equals(layerId) && style.d(layer.sourceId) instanceof GeoJsonSource) {
          for (Feature feature : ((GeoJsonSource) style.d(layer.sourceId)).features) {
            if (feature.geometry() instanceof Point && layer.draws(feature)) {
              Point point = (Point) feature.geometry();
              PointF at = projection.b(new LatLng(point.latitude(), point.longitude()));
              if (Math.hypot(at.x - pixel.x, at.y - pixel.y) <= 20) {
                features.add(feature);
              }
            }
          }
        }
      }
    }
    return features;
  }
}
