// Stand-in for AndroidX's lifecycle, moved by the host: each event reaches every observer.
package y1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class i_2 {
  public final List<e_2> observers = new ArrayList<>();
  private final l_2 owner = () -> this;

  /**
   * Unlike the real lifecycle, a repeat is added again and a late observer gets no catch-up
   * events.
   */
  public void a(e_2 observer) { observers.add(observer); }
  public void b(e_2 observer) { observers.remove(observer); }
  public void create() { dispatch(e_2::b); }
  public void start() { dispatch(e_2::f); }
  public void resume() { dispatch(e_2::a); }
  public void pause() { dispatch(e_2::d); }
  public void stop() { dispatch(e_2::c); }
  public void destroy() { dispatch(e_2::e); }

  private void dispatch(BiConsumer<e_2, l_2> event) {
    new ArrayList<>(observers).forEach(observer -> event.accept(observer, owner));
  }
}
