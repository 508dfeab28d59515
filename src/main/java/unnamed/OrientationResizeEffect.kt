package unnamed

import android.content.res.Configuration
import androidx.compose.runtime.snapshotFlow
import com.weldenex.app.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Keyed on the screen orientation: after a turn the container gets a new size; the grid is
 * resized once it has arrived (or after half a second, with the size there is).
 */
class OrientationResizeEffect(
    private val orientation: Int,
    private val orientationChanged: MutableStateRef,
    private val containerSize: MutableStateRef,
    private val layoutPending: MutableStateRef,
    private val cellSize: CellSizePair,
    private val activity: MainActivity,
    private val pendingWidth: MutableStateRef,
    private val pendingHeight: MutableStateRef,
    continuation: Any?,
) : EffectLambda(), TwoArgCallback {
    override suspend fun run(scope: CoroutineScope) {
        // The first run (entering the screen, which can come after the first measure) finds the
        // container shaped as the orientation is: no turn
        val size = (containerSize.value as PackedIntSize?)?.a ?: return
        if ((size shr 32 > size and 0xffffffffL) == (orientation == Configuration.ORIENTATION_LANDSCAPE)) return
        orientationChanged.value = true
        layoutPending.value = true
        withTimeoutOrNull(500) { snapshotFlow { containerSize.value }.drop(1).first() }
        MainActivity.applyCellSize(cellSize, activity, containerSize, layoutPending, pendingWidth, pendingHeight)
        orientationChanged.value = false
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = super<EffectLambda>.invoke(p1, p2)

    override fun g(p1: Any?, p2: Any?): Any? = invoke(p1, p2)
}
