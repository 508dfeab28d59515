package unnamed;

import android.graphics.Canvas;

/**
 * A shared empty platform canvas.
 */
public final class CanvasHolder {
    public static final Canvas emptyCanvas = new Canvas();
}
