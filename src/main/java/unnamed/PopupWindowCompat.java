/*
 * Static helpers that forward a clipping flag or epicenter bounds to a PopupWindow's own setters,
 * adding no logic.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowCompat {
   public static void setClippedToScreen(PopupWindow window, boolean clipped) {
      window.setIsClippedToScreen(clipped);
   }

   public static void setEpicenterBounds(PopupWindow window, Rect rect) {
      window.setEpicenterBounds(rect);
   }
}
