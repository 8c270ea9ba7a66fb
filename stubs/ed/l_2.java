// Stand-in for Flutter's method channel.
package ed;

public class l_2 {
  /**
   * Flutter's result also has an error reply; this one lacks it.
   */
  public interface c_2 { void a(k_2 call, d_2 result); }

  // The reply to a call: a(result) success, a() not implemented.
  public interface d_2 { void a(Object result); void a(); }

  private final ed.d_2 messenger;
  private final String name;

  public l_2(ed.d_2 messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void a(c_2 handler) { messenger.setHandler(name, handler); }
  public void a(String method, Object arguments) { messenger.send(name, new k_2(method, arguments)); }
}
