// Stand-in for the platform view's static defaults, which do nothing.
package id;

import android.view.View;

public final class e_2 {
  public static void a(f_2 view, View flutterView) { }
  public static void b(f_2 view) { }
  public static void c(f_2 view) { }
  public static void a(f_2 view) { }
}
