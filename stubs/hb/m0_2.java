// Stand-in for the map SDK's symbol options.
package hb;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class m0_2 {
  public LatLng latLng;
  public final JsonObject properties = new JsonObject();

  public m0_2 a(LatLng latLng) { this.latLng = latLng; return this; }
  public m0_2 d(String iconImage) { return put("icon-image", iconImage); }
  public m0_2 e(Float iconSize) { return put("icon-size", iconSize); }
  public m0_2 g(String text) { return put("text-field", text); }
  public m0_2 n(Float textSize) { return put("text-size", textSize); }
  public m0_2 j(Float textMaxWidth) { return put("text-max-width", textMaxWidth); }
  public m0_2 b(Float[] textOffset) { return put("text-offset", textOffset); }

  private m0_2 put(String name, Object value) {
    properties.add(name, new Gson().toJsonTree(value));
    return this;
  }
}
