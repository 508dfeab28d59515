package unnamed;

import androidx.compose.ui.text.input.TextFieldValue;

/** A text field's text with its selection (TextFieldValue, which is final), as the copied field code keeps it. */
public final class FieldValue {
    public final TextFieldValue value;

    public FieldValue(TextFieldValue value) {
        this.value = value;
    }
}
