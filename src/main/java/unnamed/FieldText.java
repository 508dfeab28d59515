package unnamed;

import androidx.compose.ui.text.AnnotatedString;

/**
 * A text field's annotated text with its plain text readable as a field.
 */
public final class FieldText {
    public final AnnotatedString value;

    public final String text;

    public FieldText(AnnotatedString value) {
        this.value = value;
        this.text = value.getText();
    }
}
