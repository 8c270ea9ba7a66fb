// Stand-in for the map SDK's UI settings: keeps each value it is given.
package ab;

import android.view.Gravity;

/**
 * Values are only stored here; the SDK's settings also apply them to the compass, logo,
 * attribution and gesture handling.
 */
public class UiSettings {
  public boolean rotateGesturesEnabled;
  public boolean rotateGesturesEnabledChanged;
  public boolean tiltGesturesEnabled;
  public boolean compassEnabled;
  public boolean compassMarginsEnabled;
  public int compassGravity = Gravity.TOP | Gravity.END;
  public int[] compassMargins;
  public int[] logoMargins;
  public int[] attributionMargins;

  public void d(boolean enabled) { rotateGesturesEnabled = enabled; }
  public void s(boolean enabled) { rotateGesturesEnabledChanged = enabled; }
  public void t(boolean enabled) { tiltGesturesEnabled = enabled; }
  public void r(boolean enabled) { compassEnabled = enabled; }
  public void o(boolean enabled) { compassMarginsEnabled = enabled; }
  public int h() { return compassGravity; }
  public void c(int gravity) { compassGravity = gravity; }
  public void b(int left, int top, int right, int bottom) { compassMargins = new int[] {left, top, right, bottom}; }
  public void c(int left, int top, int right, int bottom) { logoMargins = new int[] {left, top, right, bottom}; }
  public void a(int left, int top, int right, int bottom) { attributionMargins = new int[] {left, top, right, bottom}; }
}
