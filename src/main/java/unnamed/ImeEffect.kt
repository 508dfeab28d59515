package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope

/**
 * The hidden field's keyboard: while active it takes focus and shows the soft keyboard, otherwise
 * it gives focus up and hides it, reporting either change.
 */
class ImeEffect(
    private val active: ReadState,
    private val focus: FocusHandle,
    private val view: View,
    private val focusControl: FocusControl,
    private val onImeHidden: Fn0?,
    private val controller: InsetsController?,
    private val onImeShown: Fn0?,
    continuation: Any?,
) : EffectLambda() {
    override suspend fun run(scope: CoroutineScope) {
        if (active.value == true) {
            focus.requestFocus()
            controller?.showIme()
            onImeShown?.invoke()
        } else {
            focusControl.clearFocus(false)
            controller?.hideIme()
            onImeHidden?.invoke()
        }
    }
}
