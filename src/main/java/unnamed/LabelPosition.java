package unnamed;

import androidx.compose.ui.Alignment;

/**
 * Where a text field's label sits (material3's TextFieldLabelPosition): alignment while it rests
 * inside the field, minimizedAlignment once it has moved onto the border.
 */
public final class LabelPosition {
    public final Alignment.Horizontal alignment;
    public final Alignment.Horizontal minimizedAlignment;

    public LabelPosition(Alignment.Horizontal alignment, Alignment.Horizontal minimizedAlignment) {
        this.alignment = alignment;
        this.minimizedAlignment = minimizedAlignment;
    }
}
