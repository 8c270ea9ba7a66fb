// Stand-in for the location engine's provider.
package ha;

import android.content.Context;

public final class f_2 {
  /**
   * Always gives the LocationManager engine, never the Play services one the real provider may
   * choose.
   */
  public static c_2 a(Context context) { return new c_2(context); }
}
