// Stand-in for the map SDK's style expression; evaluates what the hit test needs, keeps the rest.
package lb;

import com.google.gson.JsonElement;
import com.mapbox.geojson.Feature;

public class a {
  public final String operator;
  public final Object[] arguments;

  private a(String operator, Object... arguments) {
    this.operator = operator;
    this.arguments = arguments;
  }

  public static a g(String value) { return new a("literal", value); }
  public static a c(String key) { return new a("get", key); }
  public static a d(String key) { return new a("has", key); }
  public static a F(a input) { return new a("to-string", input); }
  public static a D(a input) { return new a("to-number", input); }
  public static a a(int red, int green, int blue) { return new a("rgb", red, green, blue); }
  public static a a(a... inputs) { return new a("all", (Object[]) inputs); }

  public Object evaluate(Feature feature) {
    switch (operator) {
      case "literal":
        return arguments[0];
      case "has":
        return feature.hasProperty((String) arguments[0]);
      case "get":
        JsonElement value = feature.getProperty((String) arguments[0]);
        // Numbers and booleans come back as strings, while the real get keeps their JSON type.
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
      case "to-string":
        Object input = ((a) arguments[0]).evaluate(feature);
        return input == null ? "" : input.toString();
      // to-number, rgb and all evaluate to null here.
      default:
        return null;
    }
  }
}
