/*
 * Checks the map controller from Dart's side and the map's side at once. JUnit gives each test a
 * fresh Host with a bare version-8 style. Each test drives the controller through the channel with
 * host.call, through its option setters or through taps on the map. It then asserts on what
 * reached Dart in host.toDart, or on the map's camera, style and UI settings. The map classes on
 * this classpath apply moves, listeners and style loads synchronously, so every effect can be
 * asserted right after the call.
 */
package plugin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ab.o_2;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.Gravity;

import com.dratevo.mapbox_find_house.MapboxMapController;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MapboxMapControllerTest {
  /**
   * A single house as GeoJSON at 10,10, so a tap at that latitude and longitude lands on it at any
   * zoom.
   */
  private static final String HOUSE = "{\"type\":\"Feature\",\"geometry\":{\"type\":\"Point\",\"coordinates\":[10.0,10.0]},"
          + "\"properties\":{\"isSingle\":true,\"rentPriceStr\":\"900\"}}";
  /**
   * The house plus a feature with cust_count at -40,-40. GeoJSON lists longitude first, but both
   * points have equal coordinates, so the order cannot matter here.
   */
  private static final String GEOJSON = "{\"type\":\"FeatureCollection\",\"features\":[" + HOUSE + ",{\"type\":\"Feature\","
          + "\"geometry\":{\"type\":\"Point\",\"coordinates\":[-40,-40]},\"properties\":{\"cust_count\":5}}]}";
  /**
   * JUnit builds a new instance for each test, so every test starts with its own host, controller
   * and map.
   */
  private final Host host = new Host("{\"version\":8}");
  private final MapboxMapController controller = host.controller;
  private final o_2 map = host.map();

  @Test
  public void startLoadsTheStyleAsJsonPathAssetOrUrlWithItsImagesAndTellsDart() {
    // A style string that starts with a brace is passed on as JSON.
    assertEquals("{\"version\":8}", map.C().builder.json);
    assertEquals(Set.of("marker", "single-marker", "multiple-marker", "location-marker"), map.C().images.keySet());
    // Startup sends two calls to Dart, both with null arguments; later tests count from index 2
    // because of them.
    assertEquals(Arrays.asList(null, null), host.toDart);
    assertTrue(host.lifecycle.observers.contains(controller));
    // An absolute path becomes a file URI, a bare name goes through the asset lookup into an asset
    // URI, and a URL is passed on as is.
    assertEquals("file:///data/style.json", new Host("/data/style.json").map().C().builder.uri);
    assertEquals("asset://flutter_assets/style.json", new Host("style.json").map().C().builder.uri);
    assertEquals("mapbox://styles/x", new Host("mapbox://styles/x").map().C().builder.uri);
    // An empty style never sets a style and is only logged.
    assertNull(new Host("").map().C());
    // Index 0 holds only if none of the hosts built above logged under this tag.
    assertEquals("setStyleString - string empty or null", ShadowLog.getLogsForTag(MapboxMapController.TAG).get(0).msg);
  }

  @Test
  public void setLatLngMovesTheCameraGivenTwoNumbers() {
    // A single number makes no move: nothing beyond the two startup messages reaches Dart.
    host.call("setLatLng", list(52.0));
    assertEquals(2, host.toDart.size());
    assertEquals("success null", host.call("setLatLng", list(52.0, 4.0)));
    // d() and e() come from the first and second numbers sent.
    assertEquals(52.0, map.g().target.d(), 0);
    assertEquals(4.0, map.g().target.e(), 0);
  }

  @Test
  public void setZoomZooms() {
    host.call("setZoom", 12.0);
    assertEquals(12.0, map.g().zoom, 0);
  }

  @Test
  public void setLocationAddsALocationMarkerThereInOneMarkerLayer() {
    // Two calls leave one layer, because the second location replaces the first; the camera
    // follows it.
    host.call("setLocation", list(50.0, 4.0));
    host.call("setLocation", list(52.0, 4.0));
    assertEquals(1, map.C().c().size());
    assertEquals("location-marker", lastSymbol().getStringProperty("icon-image"));
    // Point.fromLngLat takes longitude first, so the pair 52, 4 sent becomes fromLngLat(4, 52).
    assertEquals(Point.fromLngLat(4.0, 52.0), lastSymbol().geometry());
    assertEquals(52.0, map.g().target.d(), 0);
  }

  @Test
  public void setSearchLocationAddsAMarkerThereGivenATitle() {
    // A mutable HashMap, as the channel delivers maps, so the title can be added before the second
    // call.
    HashMap<String, Object> arguments = new HashMap<>(Map.of("latLng", list(52.0, 4.0)));
    host.call("setSearchLocation", arguments);
    // Without a title nothing is added.
    assertTrue(map.C().c().isEmpty());
    arguments.put("title", "Station");
    host.call("setSearchLocation", arguments);
    assertEquals("marker", lastSymbol().getStringProperty("icon-image"));
    assertEquals("Station", lastSymbol().getStringProperty("text-field"));
    assertEquals(4.0, map.g().target.e(), 0);
  }

  @Test
  public void sendGeoJsonReplacesTheClusteredSourceAndItsLayersAndRefusesOtherText() {
    host.call("sendGeoJson", GEOJSON);
    // The style here throws on a duplicate source or layer id, so a second send passes only if the
    // first one's source and layers are removed first.
    host.call("sendGeoJson", GEOJSON);
    GeoJsonSource source = (GeoJsonSource) map.C().d("earthquakes");
    // The source named earthquakes is clustered and holds both features.
    assertTrue(source.options.cluster);
    assertEquals(2, source.features.size());
    // Exact layer order: the single and the multiple unclustered layers, then the count layer.
    assertEquals(Arrays.asList("unclustered-points-single", "unclustered-points-multiple", "count"),
            map.C().c().stream().map(Layer::b).collect(Collectors.toList()));
    // Text that is not GeoJSON throws out of the handler; Host.call does not catch it, so the
    // exception reaches the test.
    assertThrows(RuntimeException.class, () -> host.call("sendGeoJson", "houses"));
  }

  @Test
  public void otherMethodsAreNotImplemented() {
    // A method the handler does not know answers "not implemented", even with null arguments.
    assertEquals("not implemented", host.call("getHouses", null));
  }

  @Test
  public void cameraEventsGoToDartWithThePositionWhenTracked() {
    // The first two messages after startup are a map with isGesture false and an empty map.
    host.call("setZoom", 2.0);
    assertEquals(Arrays.asList(Map.of("isGesture", false), Map.of()), host.toDart.subList(2, 4));
    controller.setStyleLoaded(true);
    host.call("setZoom", 3.0);
    // After setStyleLoaded(true) and another move, messages 5 and 6 carry the same position. It
    // has zoom 3.0 and target [0.0, 0.0], the starting target, which setZoom leaves alone.
    Map<?, ?> position = (Map<?, ?>) ((Map<?, ?>) host.toDart.get(5)).get("position");
    assertEquals(3.0, position.get("zoom"));
    assertEquals(Arrays.asList(0.0, 0.0), position.get("target"));
    assertEquals(host.toDart.get(5), host.toDart.get(6));
  }

  @Test
  public void tapSendsAHouseZoomsInOnACountBelowZoom20AndElsewhereSendsThePoint() {
    host.call("sendGeoJson", GEOJSON);
    map.performClick(new LatLng(10, 10));
    // A hit on the house sends the feature itself, as GeoJSON text.
    assertEquals(Feature.fromJson(HOUSE).toJson(), last());
    map.performClick(new LatLng(-40, -40));
    // A hit on the feature at -40,-40 leaves the camera at zoom 2.
    assertEquals(2.0, map.g().zoom, 0);
    host.call("setZoom", 20.0);
    map.performClick(new LatLng(-40, -40));
    // At zoom 20 the same hit leaves the zoom at 20.
    assertEquals(20.0, map.g().zoom, 0);
    // Hits need a pixel distance of at most 20. At zoom 0 the world is 512 px wide, so this tap
    // lies (100 - 10) / 360 * 512 = 128 px east of the house and hits nothing.
    map.performClick(new LatLng(60, 100));
    assertEquals(60.0, ((Map<?, ?>) last()).get("lat"));
    // A long tap sends the point, even on top of the house.
    map.performLongClick(new LatLng(10, 10));
    assertEquals(10.0, ((Map<?, ?>) last()).get("lng"));
  }

  @Test
  public void myLocationNeedsPermissionSendsEachFixTillDisabledAndTheTrackingMode() {
    // Without location permission, enabling does not activate the location component; it only
    // logs.
    controller.setMyLocationEnabled(true);
    assertFalse(map.k().activated);
    assertEquals("missing location permissions", ShadowLog.getLogsForTag(MapboxMapController.TAG).get(0).msg);
    controller.setMyLocationEnabled(false);
    // The permission is granted only after disabling, so the next enable starts from off.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    controller.setMyLocationEnabled(true);
    fix();
    // The fix at 1,2 reaches Dart as a userLocation map whose position is the array {1, 2}.
    assertArrayEquals(new double[] {1, 2}, (double[]) ((Map<?, ?>) ((Map<?, ?>) last()).get("userLocation")).get("position"), 0);
    controller.setTrackingMode(1);
    // Tracking mode 1 is expected to send a mode message with the value 24.
    assertEquals(Map.of("mode", 24), last());
    controller.setMyLocationEnabled(false);
    // After disabling, a new fix sends nothing, so the last message is still the mode.
    fix();
    assertEquals(Map.of("mode", 24), last());
  }

  @Test
  public void mapOptionsReachTheMapAndTheCompassMarginsFollowItsCorner() {
    // The map clamps on every move: zoom into 2..10 and the target into north 10, east 10, south
    // -10, west -10. So 50,50 at zoom 15 ends at latitude 10 and zoom 10.
    controller.setMinMaxZoomPreference(2f, 10f);
    controller.setLatLngBounds(new LatLngBounds(10, 10, -10, -10));
    host.call("setLatLng", list(50.0, 50.0));
    host.call("setZoom", 15.0);
    assertEquals(10.0, map.g().zoom, 0);
    assertEquals(10.0, map.g().target.d(), 0);
    controller.setRotateGesturesEnabled(true);
    controller.setTiltGesturesEnabled(true);
    controller.setCompassEnabled(true);
    controller.setLogoViewMargins(1, 2);
    controller.setAttributionMargins(3, 4);
    assertTrue(map.E().rotateGesturesEnabled && map.E().tiltGesturesEnabled && map.E().compassEnabled);
    // Margins are left, top, right, bottom: the logo's (1, 2) goes to left and bottom, and the
    // attribution's (3, 4) goes to right and bottom.
    assertArrayEquals(new int[] {1, 0, 0, 2}, map.E().logoMargins);
    assertArrayEquals(new int[] {0, 0, 3, 4}, map.E().attributionMargins);
    int[] gravities = {Gravity.TOP | Gravity.START, Gravity.TOP | Gravity.END, Gravity.BOTTOM | Gravity.START,
            Gravity.BOTTOM | Gravity.END};
    // For each corner, 1 lands on its horizontal side and 2 on its vertical side; the sides away
    // from the corner get 0.
    int[][] margins = {{1, 2, 0, 0}, {0, 2, 1, 0}, {1, 0, 0, 2}, {0, 0, 1, 2}};
    for (int i = 0; i < 4; i++) {
      // The corner is set first, then the margins, so each set of margins is checked against the
      // corner just chosen.
      controller.setCompassGravity(i);
      controller.setCompassMargins(1, 2);
      assertEquals(gravities[i], map.E().h());
      assertArrayEquals(margins[i], map.E().compassMargins);
    }
  }

  @Test
  public void lifecycleReachesTheMapViewAndDisposeReleasesItAll() {
    MapView view = (MapView) controller.b();
    // Only resume is called, and the view reports resume.
    host.lifecycle.resume();
    assertEquals("resume", view.state);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    controller.setMyLocationEnabled(true);
    // After a(), the test expects later fixes to stop reaching Dart, the view to be destroyed, the
    // channel handler to be cleared and the lifecycle to be left without observers.
    controller.a();
    fix();
    // Only the two startup messages are there; the fix after a() was not sent.
    assertEquals(2, host.toDart.size());
    assertEquals("destroy", view.state);
    assertNull(host.handler);
    assertTrue(host.lifecycle.observers.isEmpty());
  }

  /**
   * The xhdpi qualifier sets the screen density, so the density-variant lookup is taken.
   */
  @Test
  @Config(qualifiers = "xhdpi")
  public void aMissingImageIsAddedFromTheAssetsDensityVariantFirst() {
    ((MapView) controller.b()).styleImageMissingListener.a("icons/house.png");
    // The image is added under the missing id itself.
    assertEquals(16, map.C().images.get("icons/house.png").getWidth());
  }

  /**
   * A fresh mutable list of Doubles, as the channel delivers numbers.
   */
  private static ArrayList<Double> list(Double... values) {
    return new ArrayList<>(Arrays.asList(values));
  }

  /**
   * The most recent payload sent to Dart; this throws if none was sent.
   */
  private Object last() {
    return host.toDart.get(host.toDart.size() - 1);
  }

  /**
   * The last feature of the last layer's source, which relies on layers being kept in the order
   * they were added.
   */
  private Feature lastSymbol() {
    List<Layer> layers = map.C().c();
    List<Feature> features = ((GeoJsonSource) map.C().d(layers.get(layers.size() - 1).sourceId)).features;
    return features.get(features.size() - 1);
  }

  /**
   * A GPS fix at latitude 1, longitude 2. Idling the main looper runs the location callbacks
   * queued there before the test goes on.
   */
  private static void fix() {
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(1);
    location.setLongitude(2);
    shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(location);
    shadowOf(Looper.getMainLooper()).idle();
  }
}
