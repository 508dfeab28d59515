package unnamed

import android.view.WindowManager
import com.weldenex.app.ui.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The root content's setting effects: tag 2 puts a non-blank text setting (SettingsKeys.textKey)
 * as the activity's title; tag 3 keeps the screen on while the flag (SettingsKeys.flagKey) is set.
 */
class SettingEffect(
    private val activity: MainActivity,
    private val setting: MutableStateRef,
    continuation: Any?,
    private val tag: Int,
) : EffectLambda() {
    override suspend fun run(scope: CoroutineScope) {
        when (tag) {
            2 -> {
                val text = setting.value as String
                if (text.isNotBlank()) activity.title = text
            }
            else -> if (setting.value == true) {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }
}
