package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Holds a TextFieldValue (which is final): value. `new TextFieldValueBox(text, selection, 4)` is
 * TextFieldValue(text, selection) with the composition left out; selection is a packed TextRange.
 */
class TextFieldValueBox(@JvmField val value: TextFieldValue) {
    constructor(text: String, selection: Long, mask: Int) :
        this(TextFieldValue(text, TextRange((selection shr 32).toInt(), selection.toInt())))

    override fun equals(other: Any?): Boolean = other is TextFieldValueBox && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
