package unnamed;

import android.graphics.Paint;

import java.util.WeakHashMap;

/**
 * Bitmaps the renderer made from image pixels, kept while the image objects live: whole images,
 * placeholder slices per image, and inline images.
 */
public final class BitmapCache {
    public static final WeakHashMap imageBitmaps = new WeakHashMap();
    public static final WeakHashMap imageSlices = new WeakHashMap();
    public static final WeakHashMap gridBitmaps = new WeakHashMap();

    /**
     * Draws a selection handle below the cell whose corner is (x, y): a round knob hanging from the
     * cell's bottom edge, on the left of x for the start handle and on the right for the end handle.
     */
    public static void drawSelectionHandle(RenderContext context, float x, float y, float cellHeight, int padding,
                                           boolean start) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xff2196f3);
        float radius = cellHeight / 2.0F;
        float top = y + cellHeight + padding;
        float centerX = start ? x - radius : x + radius;
        android.graphics.Canvas canvas = context.canvas().internalCanvas;
        canvas.drawCircle(centerX, top + radius, radius, paint);
        if (start) {
            canvas.drawRect(centerX, top, x, top + radius, paint);
        } else {
            canvas.drawRect(x, top, centerX, top + radius, paint);
        }
    }
}
