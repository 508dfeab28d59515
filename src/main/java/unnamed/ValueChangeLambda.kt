package unnamed

import androidx.compose.ui.text.input.TextFieldValue

/**
 * The hidden field's onValueChange. The field always holds one zero-width space with the cursor
 * after it: text typed after it goes to the terminal, and a deleted space is a Backspace (DEL).
 * The field is then put back to the single space.
 */
class ValueChangeLambda(kind: Int) : Fn1 {
    @JvmField var callback: ReadState? = null
    @JvmField var textState: MutState? = null
    @JvmField var valueState: ReadState? = null

    override fun invoke(p1: Any?): Any? {
        val text = (p1 as TextFieldValue).text
        val typed = when {
            text.startsWith(SENTINEL) -> text.substring(SENTINEL.length)
            text.isEmpty() -> "\u007f"
            else -> text
        }
        if (typed.isNotEmpty()) {
            (callback?.value as? Fn1)?.invoke(typed)
        }
        textState?.value = SENTINEL
        (valueState as? MutState)?.value = InputValue(SENTINEL, Ranges.range(1, 1), 4)
        return Unit
    }

    companion object {
        const val SENTINEL = "\u200b"
    }
}
