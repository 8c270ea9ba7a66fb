// Stand-in for the map SDK's map view (a renderer, not rebuilt).
package com.mapbox.mapboxsdk.maps;

import ab.o_2;
import ab.s_2;
import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import com.mapbox.mapboxsdk.Mapbox;

public class MapView extends FrameLayout {
  public interface w_2 { void a(String imageId); }

  public final o_2 map = new o_2(this);
  public w_2 styleImageMissingListener;
  public String state = "";

  /**
   * The options are ignored here; the SDK's view builds its map from them.
   */
  public MapView(Context context, MapboxMapOptions options) {
    super(context);
    if (Mapbox.context == null) {
      throw new IllegalStateException("Mapbox.getInstance() must be called first");
    }
  }

  public void a(s_2 callback) { callback.a(map); }
  public void a(w_2 listener) { styleImageMissingListener = listener; }
  public void a(Bundle savedInstanceState) { state = "create"; }
  public void i() { state = "start"; }
  public void h() { state = "resume"; }
  public void j() { state = "pause"; }
  public void g() { state = "stop"; }
  public void e() { state = "destroy"; }
}
