package unnamed;

import android.graphics.Canvas;

/**
 * A platform canvas as a Compose drawing target.
 */
public final class CanvasWrapper {
    public Canvas canvas;
}
