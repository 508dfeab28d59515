package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * R8's name for a TextFieldValue (final, so held: value). `new cg2(text, selection, 4)` is
 * TextFieldValue(text, selection) with the composition left out; selection is a packed TextRange.
 */
class cg2(@JvmField val value: TextFieldValue) {
    constructor(text: String, selection: Long, mask: Int) :
        this(TextFieldValue(text, TextRange((selection shr 32).toInt(), selection.toInt())))

    override fun equals(other: Any?): Boolean = other is cg2 && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
