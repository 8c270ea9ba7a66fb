// Stand-in for Flutter's platform view.
package id;

import android.view.View;

public interface f_2 {
  View b();
  void a();
  void a(View flutterView);
  void c();
  void d();
  void e();
}
