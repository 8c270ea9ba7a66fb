// Stand-in for the map SDK's symbol layer.
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {
  public SymbolLayer(String id, String sourceId) { super(id, sourceId); }
}
