/*
 * Reads the platform canvas straight out of a draw target's field.
 */
package unnamed;

import android.graphics.Canvas;

public final class CanvasProvider {
    public static Canvas nativeCanvas(DrawTarget target) {
        return target.internalCanvas;
    }
}
