package unnamed;

import androidx.compose.foundation.layout.VerticalAlignElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Modifier.align(vertical) of a Row child. The alignment is set after construction, so the element
 * is made when Compose first reads the modifier.
 */
public final class AlignModifier extends UiModifier {
    public Alignment.Vertical alignment;

    public AlignModifier() {
        super(null);
    }

    @Override
    public Modifier modifier() {
        return new VerticalAlignElement(alignment);
    }
}
