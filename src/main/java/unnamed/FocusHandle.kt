package unnamed

import androidx.compose.ui.focus.FocusRequester

/** A focus requester for the hidden input field. */
class FocusHandle {
    @JvmField val requester = FocusRequester()

    fun requestFocus() {
        requester.requestFocus()
    }
}
