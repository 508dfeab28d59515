package unnamed

import android.view.View
import androidx.core.view.WindowInsetsCompat

/**
 * The key bar pager's onEsc: input goes back to the terminal after the text page had it. The
 * hidden input field takes the focus again and the soft keyboard comes up for it.
 */
class KeyBarContent : ContentAction {
    @JvmField var text: String? = null
    @JvmField var session: SessionHandle? = null
    @JvmField var view: View? = null
    @JvmField var valueState: WritableState? = null
    @JvmField var pager: PagerHandle? = null
    @JvmField var firstExtraState: WritableState? = null
    @JvmField var secondExtraState: WritableState? = null
    @JvmField var controller: UiController? = null

    override fun invoke(): Any? {
        val focus = session
        if (focus is FocusRequesterHandle) {
            try {
                focus.focusRequester.requestFocus()
            } catch (notAttached: IllegalStateException) {
                // The input field is not in the composition (no session shown): nothing to focus.
                return Unit
            }
        }
        controller?.show(WindowInsetsCompat.Type.ime())
        return Unit
    }
}
