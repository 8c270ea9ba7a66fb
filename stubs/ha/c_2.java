// Stand-in for the location engine (a device): hands on to Android's LocationManager.
package ha;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import java.util.HashMap;
import java.util.Map;
import xa.LocationEngineRequest;

public class c_2 {
  private final LocationManager locationManager;
  private final Map<d_2<i_2>, LocationListener> listeners = new HashMap<>();

  c_2(Context context) { locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE); }

  public void a(LocationEngineRequest request, d_2<i_2> callback, Looper looper) {
    LocationListener listener = location -> callback.a(new i_2(location));
    listeners.put(callback, listener);
    // Only the request's interval is used; the provider is always GPS and the minimum distance
    // zero.
    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0, listener,
            looper != null ? looper : Looper.getMainLooper());
  }

  public void b(d_2<i_2> callback) {
    LocationListener listener = listeners.remove(callback);
    if (listener != null) {
      locationManager.removeUpdates(listener);
    }
  }
}
