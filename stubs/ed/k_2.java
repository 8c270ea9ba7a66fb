// Stand-in for Flutter's method call.
package ed;

public class k_2 {
  public final String a;
  public final Object b;

  public k_2(String a, Object b) {
    this.a = a;
    this.b = b;
  }
}
