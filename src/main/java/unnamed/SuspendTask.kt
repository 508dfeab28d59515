package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import kotlinx.coroutines.CoroutineScope

/**
 * Switching to floating panes (MainActivityAction 1, kind 11): the pane whose profile has a name
 * gets the position and size stored under that name (PaneGeometryStore), in place of the cascade.
 */
class SuspendTask(
    private val host: HostContext,
    private val paneKey: String,
    private val pane: SessionWeight,
    continuation: Any?,
    kind: Int,
) : EffectLambda() {
    override suspend fun run(scope: CoroutineScope) {
        val geometry = PaneGeometryStore.readPaneGeometry(host.app, paneKey)
        val position = geometry.first as Offset
        val size = geometry.second as Size
        val value = host.state.value as SessionState
        val panes = value.windows.map { item ->
            val window = item as SessionWeight
            if (window.id != pane.id) window
            else SessionWeight.`copy$default`(window, pack(position.x, position.y), pack(size.width, size.height),
                0f, 9)
        }
        // Mask: only the panes (field 13) change
        host.state.updateState(null, SessionState.`copy$default`(value, null, null, null, false, 0, 0, null, 0, 0,
            null, null, 0f, false, panes, null, null, 57343))
    }

    private fun pack(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}
