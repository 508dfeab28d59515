package unnamed

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue members Java cannot call (TextRange is a value class): selections as packed longs (start high, end low). */
object FieldValues {
    @JvmStatic
    fun selectionOf(value: TextFieldValue): Long = pack(value.selection)

    @JvmStatic
    fun of(text: AnnotatedString, selection: Long): TextFieldValue = TextFieldValue(text, unpack(selection), null)

    @JvmStatic
    fun copy(value: TextFieldValue, text: AnnotatedString?, selection: Long): TextFieldValue =
        value.copy(text ?: value.annotatedString, unpack(selection), value.composition)

    // FocusRequester.requestFocus() is hidden from Java.
    @JvmStatic
    fun requestFocus(requester: FocusRequester) {
        requester.requestFocus()
    }

    private fun pack(range: TextRange): Long = (range.start.toLong() shl 32) or (range.end.toLong() and 0xffffffffL)

    private fun unpack(packed: Long): TextRange = TextRange((packed shr 32).toInt(), packed.toInt())
}
