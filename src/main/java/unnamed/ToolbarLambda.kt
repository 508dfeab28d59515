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
    @JvmField var action: sf0? = null

    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val action = action!!
        when (kind) {
            1 -> emit(zg0.of(composer)) {
                TopAppBar(
                    title = { Text("Theme") },
                    navigationIcon = { TextButton(onClick = { action.invoke() }) { Text("Back") } }
                )
            }
            2 -> emit(zg0.of(composer)) { TextButton(onClick = { action.invoke() }) { Text("Back") } }
            else -> TerminalColorsKt.TerminalSettingsScreen(action, zg0.of(composer), 1)
        }
        return Unit
    }
}
