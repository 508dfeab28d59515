package unnamed

import androidx.compose.ui.platform.ClipboardManager

/** The compose ClipboardManager (CompositionLocalKeys.e's value); it is the real one. */
interface xo : ClipboardManager {
    companion object {
        @JvmStatic fun of(manager: ClipboardManager): xo = manager as? xo ?: ClipboardBox(manager)
    }
}

internal class ClipboardBox(private val manager: ClipboardManager) : xo, ClipboardManager by manager
