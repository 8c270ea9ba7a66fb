// Stand-in for the map SDK's camera-tracking listener: h() dismissed, d(mode) mode changed.
package xa;

public interface a0_2 {
  void h();
  void d(int currentMode);
}
