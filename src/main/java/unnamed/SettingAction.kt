package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A slider's or switch's change on the settings pages: stores the new value. Kinds: 1 text size,
 * 2 terminal width, 3 pinch to zoom, 4 background alpha, 0 background blur; 10 soft keyboard,
 * 7 virtual keys, 8 keyboard shortcuts, 9 key repeat, 6 SECCOMP.
 */
class SettingAction(private val kind: Int) : ContinuationInvoker {
    @JvmField var scope: CoroutineScope? = null
    @JvmField var store: SettingsStore? = null

    override fun invoke(p1: Any?): Any? {
        val store = store!!
        scope!!.launch {
            when (kind) {
                1 -> store.write(PrefKeys.fontSize, p1 as Float)
                2 -> store.write(PrefKeys.maxLineWidth, p1 as Float)
                3 -> store.write(PrefKeys.pinchZoom, p1 as Boolean)
                4 -> store.write(PrefKeys.backgroundAlpha, p1 as Float)
                0 -> store.write(PrefKeys.backgroundBlur, p1 as Float)
                10 -> store.write(SettingKeys.softKeyboard, p1 as Boolean)
                7 -> store.write(SettingKeys.virtualKeys, p1 as Boolean)
                8 -> store.write(SettingKeys.shortcuts, p1 as Boolean)
                9 -> store.write(SettingKeys.keyRepeat, p1 as Boolean)
                6 -> store.write(SettingKeys.seccomp, p1 as Boolean)
                else -> throw IllegalArgumentException("SettingAction kind $kind")
            }
        }
        return Unit
    }
}
