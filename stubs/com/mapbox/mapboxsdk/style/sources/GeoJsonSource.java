// Stand-in for the map SDK's GeoJSON source.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import java.util.ArrayList;
import java.util.List;

public class GeoJsonSource extends Source {
  public final List<Feature> features;
  public final nb.b options;

  public GeoJsonSource(String id, String geoJson, nb.b options) {
    super(id);
    // Needs a FeatureCollection; the SDK takes any GeoJSON.
    this.features = new ArrayList<>(FeatureCollection.fromJson(geoJson).features());
    this.options = options;
  }
}
