// Stand-in for the map SDK's circle layer.
package com.mapbox.mapboxsdk.style.layers;

public class CircleLayer extends Layer {
  public CircleLayer(String id, String sourceId) { super(id, sourceId); }
}
