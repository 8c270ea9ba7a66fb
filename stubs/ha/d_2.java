// Stand-in for the location engine's callback.
package ha;

public interface d_2<T> {
  void a(T result);
  void a(Exception exception);
}
