package unnamed;

import androidx.compose.ui.text.TextStyle;

/** A TextStyle, held (it is a final class). */
public final class TextStyleRef {
    public final TextStyle style;

    public TextStyleRef(TextStyle style) {
        this.style = style;
    }
}
