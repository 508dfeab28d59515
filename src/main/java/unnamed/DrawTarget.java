package unnamed;

import android.graphics.Canvas;

/**
 * The Android canvas behind the Compose canvas the terminal draws on.
 */
public class DrawTarget {
    public final Canvas internalCanvas;

    public DrawTarget(Canvas internalCanvas) {
        this.internalCanvas = internalCanvas;
    }
}
