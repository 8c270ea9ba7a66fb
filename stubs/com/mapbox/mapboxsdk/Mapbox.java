// Stand-in for the map SDK's entry point: keeps the application context.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {
  public static Context context;

  /**
   * Returns nothing; the SDK's getInstance returns its Mapbox instance.
   */
  public static synchronized void getInstance(Context context) { Mapbox.context = context.getApplicationContext(); }
}
