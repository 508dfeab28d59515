package unnamed

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The key bar pager's effect, run whenever the page flag changes: the swap animates for a moment,
 * and coming back to the key page hands input back to the terminal (onEsc), since the text page
 * had taken the focus.
 */
class PageEffect(
    private val tracker: PageTracker,
    private val onEsc: Function0<*>?,
    private val stickyShift: MutableState<*>,
    private val animating: MutableState<Any?>,
    continuation: Continuation<*>?,
    arity: Int,
) : EffectBlock {
    private val block: suspend CoroutineScope.() -> Unit = {
        val page = stickyShift.value as Boolean
        val previous = tracker.shownPage
        tracker.shownPage = page
        tracker.reset()
        if (previous != null && previous != page) {
            animating.value = true
            delay(SWAP_MILLIS)
            animating.value = false
            if (!page) {
                onEsc?.invoke()
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (block as Function2<Any?, Any?, Any?>).invoke(p1, p2)
    }

    private companion object {
        // AnimatedContent's default duration.
        const val SWAP_MILLIS = 300L
    }
}
