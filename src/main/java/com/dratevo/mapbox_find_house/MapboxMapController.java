/*
 * Drives one Mapbox MapView for a Flutter plugin: Dart calls arrive on a method channel and are
 * dispatched to camera, marker and GeoJSON handlers, while map, camera, location and lifecycle
 * callbacks send events back over the same channel. The constructor builds the view and channel.
 * When the map is ready, listeners are registered and the initial style loads. The style-loaded
 * callback stores the style, registers marker icons and enables location when requested. mapboxMap
 * and style start null and are filled in that order, and many handlers dereference them without
 * checks. Disposal releases the managers, location listening and the view once.
 */
package com.dratevo.mapbox_find_house;

import ab.o_2;
import ab.s_2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMapOptions;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.mapbox.mapboxsdk.style.sources.Source;

import ed.l_2;

import h.j0_2;

import ha.d_2;
import ha.i_2;

import hb.l0_2;
import hb.m0_2;
import hb.m_2;
import hb.q_2;

import id.f_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import ob.b;

import plugin.Convert;
import plugin.MapboxInitializer;
import plugin.MapboxMapOptionsSink;
import plugin.MapboxMapsPlugin;
import plugin.R;

import ua.a;

import xa.a0_2;

import y1.e_2;

/**
 * Controller of a single MapboxMaps MapView instance.
 */
@SuppressLint("MissingPermission")
public final class MapboxMapController
        implements
        e_2,
        o_2.c_2,
        o_2.e_2,
        o_2.f_2,
        o_2.o_3,
        o_2.p_2,
        MapboxMapOptionsSink,
        l_2.c_2,
        s_2,
        a0_2,
        f_2 {

  public static final String TAG = "MapboxMapController";
  /**
   * Identifier passed in by the creator; nothing in this class reads it again.
   */
  public final int viewId;
  public final Context context;
  /**
   * Screen density captured at construction from the context's display metrics.
   */
  public final float density;
  public final MapboxMapsPlugin.LifecycleProvider registrar;
  public final l_2 methodChannel;
  /**
   * Style applied by setStyleString only once the map reports ready, not at construction.
   */
  public final String styleStringInitial;
  /**
   * Set to null by destroyMapViewIfNecessary, which makes later teardown calls no-ops.
   */
  public MapView mapView;
  /**
   * Null until the map-ready callback stores it; camera, gesture and UI setters dereference it
   * directly.
   */
  public o_2 mapboxMap;
  /**
   * Set through setStyleLoaded; when false, camera-move events carry no position and
   * getCameraPosition returns null.
   */
  public boolean trackCameraPosition = false;
  public boolean enableLocationTracking = false;
  /**
   * Index into the camera-mode table in updateMyLocationCameraMode, so valid values are 0 to 3.
   */
  public int myLocationTrackingMode = 0;
  /**
   * Index into the render-mode table in updateMyLocationRenderMode, so valid values are 0 to 2.
   */
  public int myLocationRenderMode = 0;
  /**
   * Guards the dispose method so a second call returns at once.
   */
  public boolean disposed = false;
  /**
   * Created lazily by setLocation or setSearchLocation with whatever style is stored at that
   * moment. The other managers are only released here, never created.
   */
  public l0_2 markerManager;
  public m_2 lineManager;
  public hb.f_2 fillManager;
  public q_2 symbolManager;

  public xa.k_2 myLocationComponent = null;
  public ha.c_2 locationEngine = null;
  /**
   * Non-null exactly while location updates are being forwarded; its presence blocks a second
   * registration.
   */
  public d_2<i_2> locationCallback = null;
  /**
   * Completed with null and cleared the first time the map becomes ready.
   */
  public l_2.d_2 mapReadyResult;
  public ib.b locationHelper;
  /**
   * Stored by styleLoadedCallback; setGeoJsonSource and marker creation need it to be non-null.
   */
  public ab.a0_2 style;

  /**
   * The styleOptions and filterOptions arguments are accepted but not stored.
   */
  public MapboxMapController(
          int id,
          Context context,
          ed.d_2 messenger,
          MapboxMapsPlugin.LifecycleProvider registrar,
          MapboxMapOptions options,
          String styleStringInitial,
          List<String> styleOptions,
          List<String> filterOptions) {

    // initialise Mapbox
    MapboxInitializer.initialize(context);

    this.viewId = id;
    this.context = context;
    this.styleStringInitial = styleStringInitial;
    // Mapbox initialization has already run above by the time the view is built from the given
    // options.
    this.mapView = new MapView(context, options);
    this.density = context.getResources().getDisplayMetrics().density;
    this.registrar = registrar;
    this.methodChannel = new l_2(messenger, "plugins.flutter.io/channel_dratevo_mapbox");
    // Registers this object as the channel's call handler, so Dart calls reach the dispatcher
    // taking a methodCall and a result; dispose reverses this by passing null.
    this.methodChannel.a(this);
  }

  // Returns the map view shown by this controller.
  @Override
  public View b() {
    return mapView;
  }

  // Releases the channel handler, the map view and the lifecycle observer.
  @Override
  public void a() {
    if (disposed) {
      return;
    }
    disposed = true;
    // The handler is removed first, so no Dart call can reach a view that is being destroyed.
    methodChannel.a(null);
    destroyMapViewIfNecessary();
    y1.i_2 lifecycle = registrar.getLifecycle();
    if (lifecycle != null) {
      lifecycle.b(this);
    }
  }

  /**
   * Releases the location component, the four annotation managers and location listening before
   * destroying the view; all are null-checked because any of them may never have been created.
   */
  private void destroyMapViewIfNecessary() {
    if (mapView == null) {
      return;
    }

    if (myLocationComponent != null) {
      myLocationComponent.a(false);
    }

    if (markerManager != null) {
      markerManager.j();
    }
    if (symbolManager != null) {
      symbolManager.j();
    }
    if (fillManager != null) {
      fillManager.j();
    }
    if (lineManager != null) {
      lineManager.j();
    }

    // Runs while myLocationComponent is still set, because stopListeningForLocationUpdates needs
    // the component to unregister the callback.
    stopListeningForLocationUpdates();

    mapView.e();
    mapView = null;
  }

  @SuppressLint("NewApi")
  @Override
  public void a(@j0_2 View flutterView) {
    id.e_2.a(this, flutterView);
  }

  @SuppressLint("NewApi")
  @Override
  public void c() {
    id.e_2.b(this);
  }

  @SuppressLint("NewApi")
  @Override
  public void d() {
    id.e_2.c(this);
  }

  @SuppressLint("NewApi")
  @Override
  public void e() {
    id.e_2.a(this);
  }

  /**
   * Adds 2 to the current zoom, but only below 20: zoom 14 becomes 16, zoom 19.5 becomes 21.5, and
   * zoom 20 or above is left unchanged. The update goes through the same map call that
   * animateCamera uses, whereas setZoom uses moveCamera.
   */
  public void zoomIn(){
    final double zoom = mapboxMap.g().zoom;
    if(zoom < 20) {
      mapboxMap.a(ua.b.d(zoom + 2));
    }
  }

  // Wrapper of the native Mapbox SDK map functions.
  // These are invoked from the Dart code via a channel.
  @Override
  public void a(ed.k_2 methodCall, l_2.d_2 result) {
    // The method name selects a handler. Each handler returns normally, then the reply is sent
    // with null.
    final String method = methodCall.a;

    switch (method) {
      case "setLatLng":
        setLatLng(methodCall);
        break;
      case "setZoom":
        setZoom(methodCall);
        break;
      case "setLocation":
        setLocation(methodCall);
        break;
      case "setSearchLocation":
        setSearchLocation(methodCall);
        break;
      case "sendGeoJson":
        sendGeoJson(methodCall);
        break;
      default:
        // Unknown names get the no-argument reply and return early, skipping the null reply below.
        result.a();
        return;
    }
    result.a(null);
  }

  public void registerListeners() {
    // Throws NullPointerException if the provider has no lifecycle, so this can only be called
    // once a lifecycle exists.
    Objects.requireNonNull(registrar.getLifecycle()).a(this);
    mapView.a(this);
  }

  // Called once the map is ready: registers listeners and loads the initial style.
  @Override
  public void a(o_2 mapboxMap) {
    this.mapboxMap = mapboxMap;

    // A pending result waiting for readiness is answered only once; clearing it prevents a double
    // reply.
    if (mapReadyResult != null) {
      mapReadyResult.a(null);
      mapReadyResult = null;
    }

    mapboxMap.a((o_2.f_2) this);
    mapboxMap.a((o_2.e_2) this);
    mapboxMap.a((o_2.c_2) this);
    // For each image id the view asks for, loadScaledBitmap looks for a density-matched asset;
    // when no asset opens, the request is ignored.
    mapView.a((MapView.w_2) (imageId) -> {
      Bitmap icon =
              loadScaledBitmap(imageId, context.getResources().getDisplayMetrics().density);
      if (icon != null) {
        mapboxMap.C().a(imageId, icon);
      }
    });

    // The style loads only after mapboxMap is stored, because setStyleString dereferences it.
    setStyleString(styleStringInitial);
    // notify flutterAPI
    methodChannel.a("", null);
  }

  @Override
  public void setMinMaxZoomPreference(Float min, Float max) {
    // A null bound falls back to the defaults: 0.0 for the minimum and 25.5 for the maximum.
    mapboxMap.d(min != null ? min : 0.0);
    mapboxMap.b(max != null ? max : 25.5);
  }

  @Override
  public void setStyleString(String styleString) {
    // Check if json, url, absolute path or asset path:
    if (styleString == null || styleString.isEmpty()) {
      Log.e(TAG, "setStyleString - string empty or null");
    } else if (styleString.startsWith("{") || styleString.startsWith("[")) {
      // Text starting with a brace or bracket is treated as inline style JSON rather than a
      // location.
      this.mapboxMap.a(new ab.a0_2.c_2().a(styleString), styleLoadedCallback);
    } else if (styleString.startsWith("/")) {
      // Absolute path
      this.mapboxMap.a(
              new ab.a0_2.c_2().b("file://" + styleString),
              styleLoadedCallback);
    } else if (!styleString.startsWith("http://")
            && !styleString.startsWith("https://")
            && !styleString.startsWith("mapbox://")) {
      // We are assuming that the style will be loaded from an asset here.
      final String key = MapboxMapsPlugin.flutterAssets.a(styleString);
      this.mapboxMap.a(new ab.a0_2.c_2().b("asset://" + key), styleLoadedCallback);
    } else {
      // We are assuming that the style will be loaded from an url here.
      this.mapboxMap.a(new ab.a0_2.c_2().b(styleString), styleLoadedCallback);
    }
  }

  @Override
  public void setLatLngBounds(LatLngBounds bounds) {
    mapboxMap.b(bounds);
  }

  // G E S T U R E S
  @Override
  public void setRotateGesturesEnabled(boolean rotateGesturesEnabled) {
    mapboxMap.E().d(rotateGesturesEnabled);
  }

  // Camera tracking was dismissed: reset the tracking mode and notify Dart.
  @Override
  public void h() {
    // Only the stored mode is reset; the location component's camera mode is not updated here, and
    // a later setTrackingMode(0) returns early because the value already matches.
    this.myLocationTrackingMode = 0;
    methodChannel.a("", new HashMap<>());
  }

  @Override
  public void setTiltGesturesEnabled(boolean tiltGesturesEnabled) {
    mapboxMap.E().t(tiltGesturesEnabled);
  }

  @Override
  public void setTrackingMode(int myLocationTrackingMode) {
    // An unchanged mode is ignored. A changed mode is applied to the component only when both map
    // and component exist; otherwise it is just stored for enableLocationComponent to use later.
    if (this.myLocationTrackingMode == myLocationTrackingMode) {
      return;
    }
    this.myLocationTrackingMode = myLocationTrackingMode;
    if (mapboxMap != null && myLocationComponent != null) {
      updateMyLocationCameraMode();
    }
  }

  // MethodChannel method
  public void setLatLng(ed.k_2 methodCall) {
    // Expects a list whose first entry is latitude and second is longitude; lists shorter than two
    // are ignored and extra entries are unused.
    List<Double> data = (ArrayList<Double>) methodCall.b;
    if (data != null && data.size() > 1) {
      moveCamera(ua.b.a(new LatLng(data.get(0), data.get(1))));
    }
  }

  // MethodChannel method
  public void setZoom(ed.k_2 methodCall) {
    // A null argument is ignored; otherwise the camera jumps to that zoom without animation.
    Double z = (Double) methodCall.b;
    if (z != null) moveCamera(ua.b.d(z));
  }

  // MethodChannel method
  public void setLocation(ed.k_2 methodCall) {
    List<Double> data = (ArrayList<Double>) methodCall.b;
    if (data != null && data.size() > 1) {
      LatLng position = new LatLng(data.get(0), data.get(1));
      // marker
      if (markerManager == null) markerManager = new l0_2(mapView, mapboxMap, style);
      // Uses the "location-marker" icon that styleLoadedCallback registers, then centres the
      // camera on the same point.
      markerManager.a(new m0_2()
              .a(position)
              .d("location-marker")
              .e(0.5F)
      );
      moveCamera(ua.b.a(position));
    }
  }

  // MethodChannel method
  public void setSearchLocation(ed.k_2 methodCall) {
    HashMap arguments = (HashMap) methodCall.b;
    // Needs both "title" and "latLng" keys plus a non-null title and at least two coordinates;
    // otherwise nothing happens.
    if (arguments != null && arguments.containsKey("title") && arguments.containsKey("latLng")) {
      List<Double> data = (ArrayList<Double>) arguments.get("latLng");
      String title = (String) arguments.get("title");
      if (data != null && data.size() > 1 && title != null) {
        LatLng position = new LatLng(data.get(0), data.get(1));
        // The marker uses the "marker" icon registered in styleLoadedCallback and carries the
        // title as its text.
        if (markerManager == null) markerManager = new l0_2(mapView, mapboxMap, style);
        markerManager.a(new m0_2()
                .a(position)
                .d("marker")
                .g(title)
                .e(0.5F)
                .n(12F)
                .j(40F)
                .b(new Float[]{0F, 2.5F})
        );
        moveCamera(ua.b.a(position));
      }
    }
  }

  // MethodChannel method
  public void sendGeoJson(ed.k_2 methodCall) {
    // A null argument throws here. Otherwise the argument's string form is handed to
    // setGeoJsonSource, which rebuilds the whole clustered source.
    String data = methodCall.b.toString();
    setGeoJsonSource(data);
  }

  // S E R V E R-SIDE EVENTS

  public void sendFeature(Feature feature) {
    // A null feature sends nothing; otherwise the feature is sent as GeoJSON text.
    if(feature != null){
      methodChannel.a("", feature.toJson());
    }
  }

  // Sends the user's location to Dart.
  private void sendUserLocation(Location location) {
    if (location == null) {
      return;
    }
    Map<String, Object> userLocation = new HashMap<>(6);
    userLocation.put("position", new double[]{location.getLatitude(), location.getLongitude()});
    userLocation.put("altitude", location.getAltitude());
    userLocation.put("bearing", location.getBearing());
    userLocation.put("horizontalAccuracy", location.getAccuracy());
    // Vertical accuracy is only available from API 26, so on older devices the map carries five
    // entries instead of six.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      userLocation.put("verticalAccuracy", location.getVerticalAccuracyMeters());
    }
    userLocation.put("timestamp", location.getTime());
    Map<String, Object> arguments = new HashMap<>(1);
    arguments.put("userLocation", userLocation);
    methodChannel.a("", arguments);
  }

  // Sends the camera position, if tracked, to Dart.
  @Override
  public void f() {
    Map<String, Object> arguments = new HashMap<>(2);
    // The message is sent on every call; without camera tracking the map is simply empty.
    if (trackCameraPosition) {
      arguments.put("position", Convert.toJson(mapboxMap.g()));
    }
    methodChannel.a("", arguments);
  }

  // Sends the camera position to Dart while it is tracked.
  @Override
  public void g() {
    // Unlike the method above, nothing is sent at all when tracking is off.
    if (!trackCameraPosition) {
      return;
    }
    Map<String, Object> arguments = new HashMap<>(2);
    arguments.put("position", Convert.toJson(mapboxMap.g()));
    methodChannel.a("", arguments);
  }

  // Map click: zooms in on a cluster count, sends a tapped marker's feature, or else the click point.
  @Override
  public boolean a(@j0_2 LatLng point) {
    // The tapped geographic point is converted to screen pixels so rendered features can be
    // queried at that spot.
    PointF pixel = mapboxMap.A().b(point);
    Map<String, Object> arguments = new HashMap<>(5);
    arguments.put("", pixel.x);
    arguments.put("", pixel.y);
    arguments.put("lng", point.e());
    arguments.put("lat", point.d());
    // Cluster count labels are checked before single and multiple markers, so a tap on a cluster
    // label zooms in even if a marker lies underneath.
    List<Feature> counts = mapboxMap.a(pixel, new String[]{"count"});
    List<Feature> markers = mapboxMap.a(pixel,
            new String[]{"unclustered-points-single", "unclustered-points-multiple"});
    if (counts.size() > 0) {
      zoomIn();
    } else if (markers.size() > 0) {
      sendFeature(markers.get(0));
    } else {
      methodChannel.a("", arguments);
    }

    // Returns true for every click, including ones that hit no feature.
    return true;
  }

  // Map long click: sends the click point to Dart.
  @Override
  public boolean b(@j0_2 LatLng point) {
    PointF pixel = mapboxMap.A().b(point);

    Map<String, Object> arguments = new HashMap<>(5);
    arguments.put("", pixel.x);
    arguments.put("", pixel.y);
    arguments.put("lng", point.e());
    arguments.put("lat", point.d());
    methodChannel.a("", arguments);
    return true;
  }

  // UI SETTINGS
  @Override
  public void setCompassEnabled(boolean compassEnabled) {
    mapboxMap.E().r(compassEnabled);
  }

  @Override
  public void setCompassMargins(int left, int top) {
    // The margins are placed according to the compass's current corner. For example, at
    // bottom-end, the left argument becomes the right margin and top becomes the bottom margin.
    // Unrecognised gravities use the top-end layout.
    int gravity = mapboxMap.E().h();
    switch (gravity) {
      case Gravity.TOP | Gravity.START:
        mapboxMap.E().b(left, top, 0, 0);
        break;
      case Gravity.TOP | Gravity.END:
        mapboxMap.E().b(0, top, left, 0);
        break;
      case Gravity.BOTTOM | Gravity.START:
        mapboxMap.E().b(left, 0, 0, top);
        break;
      case Gravity.BOTTOM | Gravity.END:
        mapboxMap.E().b(0, 0, left, top);
        break;
      default:
        mapboxMap.E().b(0, top, left, 0);
        break;
    }
  }

  @Override
  public void onCompassMarginsEnabledChanged(boolean compassMarginsEnabled) {
    mapboxMap.E().o(compassMarginsEnabled);
  }

  @Override
  public void setCompassGravity(int gravity) {
    // Values 0, 2 and 3 select top-start, bottom-start and bottom-end; 1 and every other value
    // fall through to top-end.
    switch (gravity) {
      case 0:
        mapboxMap.E().c(Gravity.TOP | Gravity.START);
        break;
      case 2:
        mapboxMap.E().c(Gravity.BOTTOM | Gravity.START);
        break;
      case 3:
        mapboxMap.E().c(Gravity.BOTTOM | Gravity.END);
        break;
      default:
        mapboxMap.E().c(Gravity.TOP | Gravity.END);
        break;
    }
  }

  @Override
  public void onRotateGesturesEnabledChanged(boolean rotateGesturesEnabled) {
    mapboxMap.E().s(rotateGesturesEnabled);
  }

  @Override
  public void setLogoViewMargins(int x, int y) {
    mapboxMap.E().c(x, 0, 0, y);
  }

  @Override
  public void setAttributionMargins(int left, int top) {
    mapboxMap.E().a(0, 0, left, top);
  }

  // Camera started moving; reason 1 is reported as a gesture.
  @Override
  public void e(int reason) {
    Map<String, Object> arguments = new HashMap<>(2);
    // isGesture is true only when the reason code equals 1.
    arguments.put("isGesture", reason == 1);
    methodChannel.a("", arguments);
  }

  @Override
  public void setStyleLoaded(boolean value) {
    // Although named for style loading, this value switches camera-position tracking.
    trackCameraPosition = value;
  }

  private void enableLocationComponent(@j0_2 ab.a0_2 style) {
    // Fine or coarse permission is enough; without either, the component stays null and location
    // features stay inactive.
    if (hasLocationPermission()) {
      locationEngine = ha.f_2.a(context);

      LocationComponentOptions locationComponentOptions =
              LocationComponentOptions.a(context).e(true).b();
      // Prepare LocationComponent
      myLocationComponent = mapboxMap.k();
      // The component is activated with the style and options before it is enabled and given the
      // location engine.
      myLocationComponent.a(
              context, style,
              locationComponentOptions);
      myLocationComponent.a(true);
      myLocationComponent.a(locationEngine);
      myLocationComponent.b(30);
      // Camera mode is applied before render mode; both index fixed tables using the stored
      // fields, so out-of-range stored values throw here.
      updateMyLocationCameraMode();
      setTrackingMode(myLocationTrackingMode);
      updateMyLocationRenderMode();
      setRenderMode(myLocationRenderMode);
      myLocationComponent.a(this);
    } else {
      Log.e(TAG, "missing location permissions");
    }
  }

  @Override
  public void f(@j0_2 y1.l_2 owner) {
    // Each lifecycle callback forwards to the matching MapView call. The last one also removes
    // this observer from the owner's lifecycle.
    mapView.i();
  }

  @Override
  public void a(@j0_2 y1.l_2 owner) {
    mapView.h();
  }

  @Override
  public void d(@j0_2 y1.l_2 owner) {
    mapView.j();
  }

  @Override
  public void c(@j0_2 y1.l_2 owner) {
    mapView.g();
  }

  @Override
  public void b(@j0_2 y1.l_2 owner) {
    mapView.a((Bundle) null);
  }

  @Override
  public void e(@j0_2 y1.l_2 owner) {
    mapView.e();
    owner.a().b(this);
  }

  // Camera tracking mode changed: sends the new mode to Dart.
  @Override
  public void d(int currentMode) {
    Map<String, Object> arguments = new HashMap<>(2);
    arguments.put("mode", currentMode);
    methodChannel.a("", arguments);
  }

  /////////////////////////////////////////////////////////////////////////////////// Helper Methods
  private int checkSelfPermission(String permission) {
    // Checks the permission for this process's own pid and uid through the context.
    if (permission == null) {
      throw new IllegalArgumentException("permission is null");
    }
    return context.checkPermission(
            permission, android.os.Process.myPid(), android.os.Process.myUid());
  }

  private boolean hasLocationPermission() {
    return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
            == PackageManager.PERMISSION_GRANTED
            || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            == PackageManager.PERMISSION_GRANTED;
  }

  private void startListeningForLocationUpdates() {
    // Registers at most one callback, and only when the component and the engine it exposes both
    // exist.
    if (locationCallback == null
            && myLocationComponent != null
            && myLocationComponent.g() != null) {

      locationCallback =
              new d_2<i_2>() {
                @Override
                public void a(i_2 result) {
                  // Each result's location goes to sendUserLocation, which ignores null; failures
                  // are dropped silently.
                  sendUserLocation(result.a());
                }

                @Override
                public void a(@j0_2 Exception exception) {
                  // do nothing
                }
              };
      myLocationComponent
              .g()
              .a(
                      myLocationComponent.h(),
                      locationCallback,
                      null);
    }
  }

  private void stopListeningForLocationUpdates() {
    if (locationCallback != null
            && myLocationComponent != null
            && myLocationComponent.g() != null) {
      myLocationComponent.g().b(locationCallback);
      // Clearing the field lets startListeningForLocationUpdates register again later.
      locationCallback = null;
    }
  }

  @Override
  public void setMyLocationEnabled(boolean myLocationEnabled) {
    // A repeated value is ignored. If the map is not ready yet, only the flag is stored, and
    // styleLoadedCallback enables the component later.
    if (this.enableLocationTracking == myLocationEnabled) {
      return;
    }
    this.enableLocationTracking = myLocationEnabled;
    if (mapboxMap != null) {
      updateMyLocationTrackingMode();
    }
  }

  private void updateMyLocationTrackingMode() {
    // The component is created lazily, and only when tracking is switched on.
    if (myLocationComponent == null && enableLocationTracking) {
      enableLocationComponent(mapboxMap.C());
    }
    // update location tracking listener
    if (enableLocationTracking) {
      startListeningForLocationUpdates();
    } else {
      stopListeningForLocationUpdates();
    }
    // the component stays null when location permission is missing
    if (myLocationComponent != null) {
      myLocationComponent.a(enableLocationTracking);
    }
  }

  @Override
  public void setRenderMode(int renderMode) {
    if (this.myLocationRenderMode == renderMode) {
      return;
    }
    this.myLocationRenderMode = renderMode;
    if (mapboxMap != null && myLocationComponent != null) {
      updateMyLocationRenderMode();
    }
  }

  private void updateMyLocationRenderMode() {
    // Render mode 0, 1 or 2 selects 18, 4 or 8; any other index throws
    // ArrayIndexOutOfBoundsException.
    int[] mapboxRenderModes = {18, 4, 8};
    myLocationComponent.c(mapboxRenderModes[myLocationRenderMode]);
  }

  private void updateMyLocationCameraMode() {
    // Tracking mode 0 to 3 selects 8, 24, 32 or 34. For example, mode 2 passes 32 to the
    // component.
    int[] mapboxCameraModes = {8, 24, 32, 34};
    myLocationComponent.a(mapboxCameraModes[myLocationTrackingMode]);
  }

  private void moveCamera(a cameraUpdate) {
    mapboxMap.c(cameraUpdate);
  }

  private void animateCamera(a cameraUpdate) {
    mapboxMap.a(cameraUpdate);
  }

  private CameraPosition getCameraPosition() {
    // Returns null while camera tracking is off.
    return trackCameraPosition ? mapboxMap.g() : null;
  }

  private void setGeoJsonSource(String jsonString) {
    try {
      // The source and layers are removed and rebuilt on every call; style must already be loaded,
      // or the failure surfaces as the RuntimeException below.
      Source baseSource = style.d("earthquakes"); //拿取资源
      if (baseSource != null) {
        List<Layer> layers = style.c();
        for (int i = 0; i < layers.size(); i++) {
          Layer layer = layers.get(i);
          // Only the layers this method creates are matched by id; layers reading from the source
          // go before the source itself, so the "earthquakes" id is free for the new source.
          if (layer.b().equals("unclustered-points-single")
                  || layer.b().equals("unclustered-points-multiple")
                  || layer.b().equals("cluster-0")
                  || layer.b().equals("cluster-1")
                  || layer.b().equals("cluster-2")
                  || layer.b().equals("count")) {
            style.b(layers.get(i)); //移除图层
          }
        }
        style.b(baseSource); //移除资源
      }

      // The new source carries the clustering options. The "count" layer below reads the
      // "cust_count" property that is declared here alongside the "count" property.
      GeoJsonSource clusterSource = new GeoJsonSource("earthquakes",
              jsonString,
              new nb.b()
                      .a(true)
                      .a("cust_count", lb.a.g("+"), lb.a.c("count"))
                      .b(14)
                      .c(50));
      style.a(clusterSource); //添加资源
    } catch (Exception exception) {
      // Any failure is rethrown unchecked with only its message; the original exception is not
      // kept as the cause.
      throw new RuntimeException(exception.getMessage());
    }

    // Create a SymbolLayer for unclustered points
    SymbolLayer unclustered =
            new SymbolLayer("unclustered-points-single", "earthquakes");
    // Points with the "isSingle" property get the "single-marker" icon and show their
    // "rentPriceStr" value as text.
    unclustered.a(
            mb.d_2.w("single-marker"),
            mb.d_2.x(0.6f),
            mb.d_2.d(true),
            mb.d_2.c(true),
            mb.d_2.R0(lb.a.F(lb.a.c("rentPriceStr"))),
            mb.d_2.Z(11f),
            mb.d_2.i(new Float[]{0f, -0.3f}),
            mb.d_2.Q0(lb.a.a(255, 255, 255)),
            mb.d_2.S(lb.a.a(255, 161, 100)));
    // This filter restricts the layer to features carrying "isSingle"; the next layer uses
    // "isMultiple" in the same way.
    unclustered.a(
            lb.a.d("isSingle"));
    style.a(unclustered);

    SymbolLayer unclustered2 =
            new SymbolLayer("unclustered-points-multiple", "earthquakes");
    unclustered2.a(
            mb.d_2.w("multiple-marker"),
            mb.d_2.x(0.6f),
            mb.d_2.i(new Float[]{0.6f, -0.9f}),
            mb.d_2.R0(lb.a.F(lb.a.c("count"))),
            mb.d_2.Z(10f));
    unclustered2.a(
            lb.a.d("isMultiple"));
    style.a(unclustered2);

    int[][] layers = {};

    for (int i = 0; i < layers.length; i++) {
      //Add clusters' circles
      CircleLayer circles = new CircleLayer("cluster-" + i, "earthquakes");
      circles.a(
              mb.d_2.e(lb.a.a(255, 161, 100)),
              mb.d_2.d(45f),
              mb.d_2.c(0.6f)
      );

      lb.a pointCount = lb.a.D(
              lb.a.c("point_count")
      );

      circles.a(
              i == 0
                      ? lb.a.a(new lb.a[]{})
                      : lb.a.a(new lb.a[]{})
      );
      style.a(circles);
    }


    //Add the count labels
    SymbolLayer count = new SymbolLayer("count", "earthquakes");
    // Label layer showing "cust_count"; the map click handler queries it by the id "count" to
    // decide whether to zoom in.
    count.a(
            mb.d_2.R0(lb.a.F(lb.a.c("cust_count"))),
            mb.d_2.Z(23f),
            mb.d_2.o(-1),
            mb.d_2.i(true),
            mb.d_2.h(true));
    style.a(count);
  }

  private Bitmap loadScaledBitmap(String imageId, float density) {

    // Splits the id into folders plus a file name so density-variant paths can be built below.
    List<String> imageNamePrefixes = Arrays.asList(imageId.split("/"));

    List<String> candidateKeys = new ArrayList<>();
    // Builds one candidate per whole density, highest first. For density 2.6 and id
    // "icons/pin.png", i runs 3, 2, 1, giving "icons/3.0x/pin.png", then "icons/2.0x/pin.png",
    // then the plain id; each is resolved through the Flutter asset lookup.
    for (int i = (int) Math.ceil(density); i > 0; i--) {
      String key;
      if (i == 1) {
        key = MapboxMapsPlugin.flutterAssets.a(imageId);
      } else {
        StringBuilder suffix = new StringBuilder();
        for (int j = 0; j < imageNamePrefixes.size() - 1; j++) {
          suffix.append(imageNamePrefixes.get(j));
          suffix.append("/");
        }
        // Casting to float makes the folder read "3.0x" rather than "3x".
        suffix.append((float) i + "x").append("/").append(imageNamePrefixes.get(imageNamePrefixes.size() - 1));
        key = MapboxMapsPlugin.flutterAssets.a(suffix.toString());
      }
      candidateKeys.add(key);
    }

    Bitmap bitmap = null;
    // Tries candidates in order and stops at the first that opens, even if decoding it yields
    // null.
    for (String key : candidateKeys) {
      try {
        AssetFileDescriptor fileDescriptor = mapView.getContext().getAssets().openFd(key);
        InputStream stream = fileDescriptor.createInputStream();
        bitmap = BitmapFactory.decodeStream(stream);
        fileDescriptor.close();
        break;
      } catch (IOException e) {
        continue;
      }
    }
    // Null when no candidate could be opened; a density of 0 builds no candidates and also returns
    // null.
    return bitmap;
  }

  /**
   * Both callbacks do nothing, for places that require a callback object but need no reaction.
   */
  public class EmptyCancelCallback implements o_2.a {
    @Override
    public void a() {
      // empty
    }

    @Override
    public void onCancel() {
      // empty
    }
  }

  /**
   * Runs after each style load triggered by setStyleString, so icons and the stored style are
   * refreshed on every style change.
   */
  public ab.a0_2.d_2 styleLoadedCallback = new ab.a0_2.d_2() {
    @Override
    public void a(@j0_2 ab.a0_2 style) {
      MapboxMapController.this.style = style;

      // Completes a location request made through setMyLocationEnabled before any style existed.
      if (enableLocationTracking) {
        enableLocationComponent(style);
      }

      // marker
      style.a("multiple-marker",
              context.getResources().getDrawable(R.drawable.marker_multiple));
      // These icon ids are the ones referenced by the symbol layers in setGeoJsonSource and by the
      // markers from setLocation and setSearchLocation; this call throws if the drawable
      // conversion returns null.
      style.a("single-marker",
              Objects.requireNonNull(b.a(context.getResources().getDrawable(R.drawable.marker_single))), true);
      style.a("location-marker",
              context.getResources().getDrawable(R.drawable.location_marker));
      // 普通icon
      style.a("marker",
              context.getResources().getDrawable(R.drawable.marker));

      // Map listeners
      mapboxMap.a((o_2.o_3) MapboxMapController.this);
      // These listeners are registered only after a style exists, unlike the three registered when
      // the map became ready.
      mapboxMap.a((o_2.p_2) MapboxMapController.this);

      // The helper is rebuilt with each newly loaded style.
      locationHelper = new ib.b(mapView, mapboxMap, style);

      // Notifies Dart once the style and its icons are in place.
      methodChannel.a("", null);
    }
  };
}
