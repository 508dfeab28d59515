/*
 * Streams the global animator duration scale to a flow collector, re-reading it on each change
 * signal, and builds a coroutine effect that checks a measured layout size against an orientation
 * mode. The observer is registered before the loop and unregistered in a finally block, so
 * cancellation or a closed channel both release it. The effect marks the check done and calls
 * MainActivity.applyOrientation only on a mismatch.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import com.weldenex.app.ui.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

class AnimatorScaleObserver(
    private val resolver: ContentResolver,
    private val uri: Uri,
    private val observer: ContentObserver,
    private val changes: ReceiveChannel<*>,
    private val ctx: Context
) {
    suspend fun collect(collector: FlowCollector<Float>) {
        resolver.registerContentObserver(uri, false, observer)
        try {
            // Emits the current scale once for every change signal received
            for (change in changes) {
                // Falls back to 1 when the setting is absent; the value is read through ctx's
                // resolver, not the registered one.
                collector.emit(
                    Settings.Global.getFloat(
                        ctx.contentResolver,
                        Settings.Global.ANIMATOR_DURATION_SCALE,
                        1f
                    )
                )
            }
        } finally {
            resolver.unregisterContentObserver(observer)
        }
    }
}

fun orientationCheckEffect(
    orientation: Int,
    enabled: MutableState<Boolean>,
    layoutSize: MutableState<IntSize?>,
    checked: MutableState<Boolean>,
    controller: OrientationController,
    activity: MainActivity,
    requestedState: MutableState<*>,
    appliedState: MutableState<*>
): suspend CoroutineScope.() -> Unit = {
    if (enabled.value) {
        var matches = false
        val size = layoutSize.value
        // A null size leaves matches false, so an unmeasured layout counts as a mismatch. A square
        // size satisfies either mode, and any orientation value other than 1 or 2 never matches.
        if (size != null) {
            // Mode 1 is satisfied by width >= height, mode 2 by height >= width
            if (orientation != 1) {
                if (orientation == 2 && size.height >= size.width) {
                    matches = true
                }
            } else if (size.width >= size.height) {
                matches = true
            }
        }
        checked.value = true
        if (!matches) {
            MainActivity.applyOrientation(controller, activity, layoutSize, checked, requestedState, appliedState)
        }
    }
}
