package unnamed;

import androidx.compose.ui.text.TextStyle;

/** The text style of a copied text field (ComposableContentWrapper); TextStyle is final. */
public final class FieldStyle {
    public final TextStyle style;

    public FieldStyle(TextStyle style) {
        this.style = style;
    }
}
