package unnamed;

import androidx.compose.ui.unit.IntRect;

/**
 * A rectangle in whole pixels, such as a viewport's bounds in the window.
 */
public final class Bounds {
    public final IntRect rect;

    public Bounds(IntRect rect) {
        this.rect = rect;
    }

    @Override
    public String toString() {
        return rect.toString();
    }
}
