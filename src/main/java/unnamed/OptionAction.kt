package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * An option row or button on the settings pages: runs SettingWriteTask. Kind 0 clears the
 * background image, 1 to 3 pick the input mode (Default, Strict, Legacy), 4 to 6 the cursor blink
 * (OFF, PROGRAM, ALWAYS).
 */
class OptionAction(private val kind: Int) : ContentAction {
    @JvmField var scope: CoroutineScope? = null
    @JvmField var store: SettingsStore? = null

    override fun invoke(): Any? {
        val variant = when (kind) {
            0 -> 0
            1 -> 4
            2 -> 5
            3 -> 6
            4 -> 1
            5 -> 2
            6 -> 3
            else -> throw IllegalArgumentException("OptionAction kind $kind")
        }
        val task = SettingWriteTask(variant, store!!)
        scope!!.launch { task.run() }
        return Unit
    }
}
