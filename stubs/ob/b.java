// Stand-in for the map SDK's bitmap helper.
package ob;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class b {
  /**
   * Other drawable types throw here; the real helper draws them onto a bitmap.
   */
  public static Bitmap a(Drawable drawable) { return ((BitmapDrawable) drawable).getBitmap(); }
}
