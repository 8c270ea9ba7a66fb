// Stand-in for AndroidX's lifecycle observer: b create, f start, a resume, d pause, c stop, e destroy.
package y1;

public interface e_2 {
  void b(l_2 owner);
  void f(l_2 owner);
  void a(l_2 owner);
  void d(l_2 owner);
  void c(l_2 owner);
  void e(l_2 owner);
}
