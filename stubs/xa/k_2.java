// Stand-in for the map SDK's location component; camera-mode listeners hear each change of mode.
package xa;

import android.content.Context;
import com.mapbox.mapboxsdk.location.LocationComponentOptions;
import java.util.ArrayList;
import java.util.List;

public class k_2 {
  public boolean activated;
  public boolean enabled;
  public LocationComponentOptions options;
  public int maxAnimationFps;
  public int renderMode;
  public int cameraMode = 8;
  private ha.c_2 locationEngine;
  private final LocationEngineRequest request = new LocationEngineRequest(1000);
  private final List<a0_2> cameraTrackingListeners = new ArrayList<>();

  public void a(Context context, ab.a0_2 style, LocationComponentOptions options) {
    this.options = options;
    // Only stores the options; the real component also installs a default location engine, and its
    // setters throw until it is activated, which none of these setters check.
    activated = true;
  }

  public void a(boolean enabled) { this.enabled = enabled; }
  public void a(ha.c_2 locationEngine) { this.locationEngine = locationEngine; }
  public ha.c_2 g() { return locationEngine; }
  public LocationEngineRequest h() { return request; }
  public void b(int maxAnimationFps) { this.maxAnimationFps = maxAnimationFps; }
  public void c(int renderMode) { this.renderMode = renderMode; }
  public void a(a0_2 listener) { cameraTrackingListeners.add(listener); }

  public void a(int cameraMode) {
    if (this.cameraMode != cameraMode) {
      this.cameraMode = cameraMode;
      cameraTrackingListeners.forEach(listener -> listener.d(cameraMode));
    }
  }
}
