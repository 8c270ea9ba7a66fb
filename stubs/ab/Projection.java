// Stand-in for the map SDK's projection: Web Mercator, 512-px tiles, camera target at the view's centre.
package ab;

import android.graphics.PointF;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Projection {
  private final CameraPosition camera;
  private final int width;
  private final int height;

  Projection(CameraPosition camera, int width, int height) {
    this.camera = camera;
    this.width = width;
    this.height = height;
  }

  public PointF b(LatLng point) {
    // Bearing and tilt are ignored here; the SDK's projection rotates and tilts with the camera.
    double scale = 512 * Math.pow(2, camera.zoom);
    return new PointF((float) ((x(point) - x(camera.target)) * scale + width / 2.0),
            (float) ((y(point) - y(camera.target)) * scale + height / 2.0));
  }

  private static double x(LatLng point) { return (point.e() + 180) / 360; }

  private static double y(LatLng point) {
    double sin = Math.sin(Math.toRadians(point.d()));
    return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
  }
}
