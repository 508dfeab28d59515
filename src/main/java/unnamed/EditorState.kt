package unnamed

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A text field's state as its selection update reads it: the current value, the offset mapping
 * in use, the callback that takes a new value and the selection shown.
 */
interface EditorState {
    interface Value {
        val content: TextFieldValue
    }

    fun current(): Value

    val offsetMap: OffsetMap

    val onChange: (TextFieldValue) -> Unit

    var selection: TextSpan?

    companion object {
        // The same text with the packed range selected.
        @JvmStatic
        fun withSelection(content: TextFieldValue, packed: Long): TextFieldValue =
            content.copy(selection = TextRange((packed shr 32).toInt(), (packed and 0xFFFFFFFFL).toInt()))
    }
}
