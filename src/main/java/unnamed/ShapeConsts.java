/*
 * Holds one circle shape, read from RoundedCornerShapeKt when the class loads and shared by all
 * readers.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

/**
 * CircleShape.
 */
public final class ShapeConsts {
    public static final Shape circle = RoundedCornerShapeKt.getCircleShape();
}
