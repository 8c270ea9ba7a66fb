// Stand-in for the Flutter engine's messenger: takes calls to Dart and each channel's handler.
package ed;

public interface d_2 {
  void send(String channel, k_2 call);
  void setHandler(String channel, l_2.c_2 handler);
}
