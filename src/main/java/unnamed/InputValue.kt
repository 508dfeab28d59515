package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** The hidden field's value (TextFieldValue): text and selection, packed as TextRange. */
class InputValue(@JvmField val value: TextFieldValue) {
    // TextFieldValue(text, selection) with the composition left at its default.
    constructor(text: String, selection: Long, defaults: Int) :
        this(TextFieldValue(text, TextRange(selection.ushr(32).toInt(), selection.toInt())))
}
