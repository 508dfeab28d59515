package unnamed

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.ui.input.key.KeyEvent

/**
 * Case 18 (onInput, scrollRow): text from the field goes to the terminal, which jumps back to the
 * live screen. Case 19 (textState, valueState): the field's key handler; a key pressed while the
 * field holds more than its zero-width space puts the space back first, so the next Backspace is
 * still seen. It never consumes the key.
 */
class KeyEventLambda(private val onInput: Fn1?, private val scrollRow: IntState?, private val kind: Int) : Fn1 {
    @JvmField var textState: MutState? = null
    @JvmField var valueState: ReadState? = null

    constructor(kind: Int) : this(null, null, kind)

    override fun invoke(p1: Any?): Any? {
        if (kind == 18) {
            onInput?.invoke(p1)
            scrollRow?.intValue = 0
            return Unit
        }
        val event = (p1 as KeyEvent).nativeKeyEvent
        if (event.action == AndroidKeyEvent.ACTION_DOWN && textState?.value != ValueChangeLambda.SENTINEL) {
            textState?.value = ValueChangeLambda.SENTINEL
            (valueState as? MutState)?.value = InputValue(ValueChangeLambda.SENTINEL, Ranges.range(1, 1), 4)
        }
        return false
    }
}
