package unnamed

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/** When the hidden field leaves while it had the keyboard: give focus up, hide it and report. */
class DisposeLambda(kind: Int) : Fn1 {
    @JvmField var state: ReadState? = null
    @JvmField var focusControl: FocusControl? = null
    @JvmField var onHidden: Fn0? = null
    @JvmField var controller: InsetsController? = null

    override fun invoke(p1: Any?): Any? {
        p1 as DisposableEffectScope
        return object : DisposableEffectResult {
            override fun dispose() {
                if (state?.value == true) {
                    focusControl?.clearFocus(false)
                    controller?.hideIme()
                    onHidden?.invoke()
                }
            }
        }
    }
}
