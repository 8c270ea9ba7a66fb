// Stand-in for the map SDK's property factory: each value is named for the property it sets.
package mb;

import lb.a;

public final class d_2 {
  public static PropertyValue w(String value) { return value("icon-image", value); }
  public static PropertyValue x(float value) { return value("icon-size", value); }
  public static PropertyValue d(boolean value) { return value("icon-allow-overlap", value); }
  public static PropertyValue c(boolean value) { return value("icon-ignore-placement", value); }
  public static PropertyValue S(a value) { return value("icon-color", value); }
  public static PropertyValue R0(a value) { return value("text-field", value); }
  public static PropertyValue Z(float value) { return value("text-size", value); }
  public static PropertyValue i(Float[] value) { return value("text-offset", value); }
  public static PropertyValue Q0(a value) { return value("text-color", value); }
  /**
   * Keeps the raw colour int, whereas the real factory turns it into an rgba string.
   */
  public static PropertyValue o(int value) { return value("text-color", value); }
  public static PropertyValue i(boolean value) { return value("text-allow-overlap", value); }
  public static PropertyValue h(boolean value) { return value("text-ignore-placement", value); }
  public static PropertyValue e(a value) { return value("circle-color", value); }
  public static PropertyValue d(float value) { return value("circle-radius", value); }
  public static PropertyValue c(float value) { return value("circle-opacity", value); }

  /**
   * Layout and paint properties are not told apart here.
   */
  private static PropertyValue value(String name, Object value) { return new PropertyValue(name, value); }
}
