package unnamed;

import androidx.compose.ui.layout.MeasureScope;

/** The measure scope of a copied library layout (RowPlacer), with dp to px as it converts. */
public interface LayoutMeasure extends MeasureScope {
    default float toPx(float dp) {
        return dp * getDensity();
    }
}
