/*
 * Calls Mapbox.getInstance at most once. The method is synchronized and the flag is set only after
 * the call returns, so racing callers make one call, and a call that throws is tried again next
 * time.
 */
package plugin;

import android.content.Context;

import com.mapbox.mapboxsdk.Mapbox;

/**
 * Initialises the map SDK, once.
 */
public final class MapboxInitializer {
  private static boolean initialized = false;

  public static synchronized void initialize(Context context) {
    if (!initialized) {
      Mapbox.getInstance(context);
      initialized = true;
    }
  }
}
