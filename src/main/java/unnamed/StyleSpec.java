package unnamed;

import androidx.compose.ui.text.TextStyle;

/** The text style of a copied library text layout (CoroutineBody); TextStyle is final. */
public final class StyleSpec {
    public final TextStyle style;

    public StyleSpec(TextStyle style) {
        this.style = style;
    }
}
