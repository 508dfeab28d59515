package unnamed;

import androidx.compose.ui.unit.Density;

/** The density a copied library piece converts with (TextMeasurer). */
public interface DensityScope extends Density {
    // Dp to pixels, as the key bar calls it (Density's toPx(Dp) is mangled for Java).
    default float toPx(float dp) {
        return dp * getDensity();
    }

    // A packed DpSize (width high, height low) to a packed Size in pixels (InputNode).
    default long convert(long dpSize) {
        float width = Float.intBitsToFloat((int) (dpSize >> 32)) * getDensity();
        float height = Float.intBitsToFloat((int) dpSize) * getDensity();
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
