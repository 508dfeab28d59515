package unnamed

import android.content.ClipboardManager

/** R8's name for the Android clipboard: a holds the platform ClipboardManager (a()). */
class c4(@JvmField val a: Manager) {
    class Manager(private val manager: ClipboardManager) {
        fun a(): ClipboardManager = manager
    }
}
