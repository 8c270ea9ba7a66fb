// Stand-in for the map SDK's style source.
package com.mapbox.mapboxsdk.style.sources;

public class Source {
  public final String id;

  public Source(String id) { this.id = id; }
}
