package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/** The text a copied library text layout shows (CoroutineBody); AnnotatedString is final. */
public final class ScreenConfig {
    public final AnnotatedString text;

    public ScreenConfig(AnnotatedString text) {
        this.text = text;
    }
}
