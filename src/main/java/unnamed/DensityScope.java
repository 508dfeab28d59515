package unnamed;

import androidx.compose.ui.unit.Density;

/** The density a copied library piece converts with (TextMeasurer). */
public interface DensityScope extends Density {
    // Dp to pixels, as the key bar calls it (Density's toPx(Dp) is mangled for Java).
    default float toPx(float dp) {
        return dp * getDensity();
    }
}
