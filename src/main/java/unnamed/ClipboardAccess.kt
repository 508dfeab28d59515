package unnamed

import androidx.compose.ui.platform.ClipboardManager

/** The composition's clipboard (LocalClipboardManager). */
@Suppress("DEPRECATION")
class ClipboardAccess(@JvmField val clipboard: ClipboardManager) : ClipboardManager by clipboard
