package unnamed

import android.content.ClipboardManager

/** The Android clipboard: a holds the platform ClipboardManager (a()). */
class ClipboardHolder(@JvmField val a: Manager) {
    class Manager(private val manager: ClipboardManager) {
        fun a(): ClipboardManager = manager
    }
}
