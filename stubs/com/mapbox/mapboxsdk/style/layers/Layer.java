// Stand-in for the map SDK's style layer.
package com.mapbox.mapboxsdk.style.layers;

import com.mapbox.geojson.Feature;
import java.util.HashMap;
import java.util.Map;
import mb.PropertyValue;

public class Layer {
  private final String id;
  public final String sourceId;
  public final Map<String, Object> properties = new HashMap<>();
  public lb.a filter;

  public Layer(String id, String sourceId) {
    this.id = id;
    this.sourceId = sourceId;
  }

  public String b() { return id; }
  public void a(lb.a filter) { this.filter = filter; }

  public void a(PropertyValue... values) {
    for (PropertyValue value : values) {
      properties.put(value.name, value.value);
    }
  }

  // Whether the layer draws the feature: it passes the filter and gets an icon or a non-empty text.
  public boolean draws(Feature feature) {
    Object text = properties.get("text-field");
    return (filter == null || Boolean.TRUE.equals(filter.evaluate(feature)))
            && (properties.containsKey("icon-image")
            || text instanceof lb.a && !"".equals(((lb.a) text).evaluate(feature)));
  }
}
