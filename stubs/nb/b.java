// Stand-in for the map SDK's GeoJSON source options.
package nb;

import java.util.HashMap;
import java.util.Map;
import lb.a;

public class b {
  public boolean cluster;
  public int clusterMaxZoom;
  public int clusterRadius;
  public final Map<String, a[]> clusterProperties = new HashMap<>();

  public b a(boolean cluster) { this.cluster = cluster; return this; }
  public b b(int clusterMaxZoom) { this.clusterMaxZoom = clusterMaxZoom; return this; }
  public b c(int clusterRadius) { this.clusterRadius = clusterRadius; return this; }

  public b a(String name, a operator, a map) {
    clusterProperties.put(name, new a[] {operator, map});
    return this;
  }
}
