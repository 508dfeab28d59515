package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;

/** A text field's text with its selection (TextFieldValue, which is final), as the copied field code keeps it. */
public final class FieldValue {
    public final TextFieldValue value;

    // The text and the packed selection (start high, end low) as the selection code reads them.
    public final FieldText annotatedText;
    public final long selection;

    public FieldValue(TextFieldValue value) {
        this.value = value;
        this.annotatedText = new FieldText(value.getAnnotatedString());
        this.selection = FieldValues.selectionOf(value);
    }

    // copy with defaults: mask bit 0 keeps the text, bit 1 the selection (the composition is always kept).
    public static FieldValue copy(FieldValue value, FieldText text, long selection, int mask) {
        return new FieldValue(FieldValues.copy(value.value, (mask & 1) != 0 || text == null ? null : text.value,
                (mask & 2) != 0 ? value.selection : selection));
    }
}
