// Stand-in for the map SDK's location component options, its own builder.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

public class LocationComponentOptions {
  public boolean e;

  public static LocationComponentOptions a(Context context) { return new LocationComponentOptions(); }
  public LocationComponentOptions e(boolean value) { e = value; return this; }
  public LocationComponentOptions b() { return this; }
}
