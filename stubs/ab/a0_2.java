// Stand-in for the map SDK's style: sources and layers in order of adding, images by name.
package ab;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.Source;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a0_2 {
  public interface d_2 { void a(a0_2 style); }

  // The style's builder: a(json) or b(uri), kept as given.
  public static class c_2 {
    public String json;
    public String uri;
    public c_2 a(String json) { this.json = json; return this; }
    public c_2 b(String uri) { this.uri = uri; return this; }
  }

  public final c_2 builder;
  public final Map<String, Bitmap> images = new HashMap<>();
  private final List<Source> sources = new ArrayList<>();
  private final List<Layer> layers = new ArrayList<>();

  a0_2(c_2 builder) { this.builder = builder; }

  public void a(Source source) {
    if (d(source.id) != null) {
      throw new IllegalStateException("Source " + source.id + " already exists");
    }
    sources.add(source);
  }

  public void a(Layer layer) {
    if (layers.stream().anyMatch(existing -> existing.b().equals(layer.b()))) {
      throw new IllegalStateException("Layer " + layer.b() + " already exists");
    }
    layers.add(layer);
  }

  public void b(Layer layer) { layers.remove(layer); }
  public void b(Source source) { sources.remove(source); }
  public Source d(String id) { return sources.stream().filter(s -> s.id.equals(id)).findFirst().orElse(null); }
  public List<Layer> c() { return new ArrayList<>(layers); }
  public void a(String name, Bitmap image) { images.put(name, image); }
  /**
   * The sdf flag is ignored here; the SDK's style keeps such an image as an SDF icon that can be
   * recoloured.
   */
  public void a(String name, Bitmap image, boolean sdf) { images.put(name, image); }
  public void a(String name, Drawable image) { images.put(name, ob.b.a(image)); }
}
