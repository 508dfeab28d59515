package unnamed

import com.weldenex.app.TerminatorApp
import com.weldenex.app.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Run with runBlocking before the content is set (kind 6): whether the screen takes the system's
 * colours (Settings.useThemeColors), read once so the first frame already has the right theme
 * (guess: the only startup flag the root content takes).
 */
class ThemeColorsStartupRead(private val activity: MainActivity, continuation: Any?, kind: Int) : TwoArgCallback {
    private val block: suspend CoroutineScope.() -> Boolean = {
        (activity.application as TerminatorApp).getSettingsRepository().observe(Settings.useThemeColors, false).first()
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? = (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)

    override fun g(p1: Any?, p2: Any?): Any? = invoke(p1, p2)
}
