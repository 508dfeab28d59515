package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar

/**
 * The colour page's small lambdas around action. Kind 1: the top bar, "Theme" with a Back
 * button; kind 2: the colour search's Back button; kind 3: TerminalSettingsScreen's restart.
 */
class ToolbarLambda(private val kind: Int) : Function2<Any?, Any?, Any?> {
    @JvmField var action: NoArgCallback? = null

    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val action = action!!
        when (kind) {
            1 -> emit(ComposerBridge.of(composer)) {
                TopAppBar(
                    title = { Text("Theme") },
                    navigationIcon = { TextButton(onClick = { action.invoke() }) { Text("Back") } }
                )
            }
            2 -> emit(ComposerBridge.of(composer)) { TextButton(onClick = { action.invoke() }) { Text("Back") } }
            else -> TerminalColorsKt.TerminalSettingsScreen(action, ComposerBridge.of(composer), 1)
        }
        return Unit
    }
}
