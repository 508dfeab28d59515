package unnamed

import androidx.compose.ui.text.AnnotatedString

/**
 * A text field's selection manager (as ClipboardCopyCoroutine copies from it): n()
 * is the field's value, c takes a new value, g is the clipboard (null when there is none) and q
 * sets the handle state.
 */
abstract class TextSelectionManager {
    /** A field's value: its text a and selection b (a packed range: start high, end low). */
    class Value(@JvmField val a: AnnotatedString, @JvmField val b: Long)

    lateinit var c: OneArgCallback
    @JvmField var g: Any? = null

    abstract fun n(): Value

    abstract fun q(state: SelectionHandleState)

    companion object {
        // The value with text and selection replaced.
        @JvmStatic
        fun e(text: AnnotatedString, selection: Long): Value = Value(text, selection)
    }
}
