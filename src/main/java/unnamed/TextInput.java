package unnamed;

import androidx.compose.ui.text.TextStyle;

/** A text style a copied library piece lays text out with (TextMeasurer, TextFieldLambda). */
public final class TextInput {
    public final TextStyle style;

    public TextInput(TextStyle style) {
        this.style = style;
    }
}
